/*
 * Holds typed references to the views of the main screen layout so callers do not have to look
 * them up again. bind looks up each required child by ID in a fixed order. It either builds the
 * holder or throws, naming the first ID it could not find. inflate adds the layout's views into a
 * given parent and then binds that parent, so getRoot returns the parent rather than a separately
 * inflated view. The fields are final and set once in the constructor.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import ru.mellefen.application.R;

public final class ActivityMainBinding {
    /**
     * The view the lookups were run against; when the binding comes from inflate, this is the
     * parent that was passed in.
     */
    private final View rootView;

    public final ImageButton FbButton;

    public final ImageButton TelegramButton;

    public final ImageButton VkButton;

    public final Button btnContinue;

    public final Button btnExit;

    public final Button btnStudyTogether;

    public final Button btnWords10;

    public final Button btnlvlList;

    public final ScrollView memoconscview;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * lookup has returned a non-null view.
     */
    private ActivityMainBinding(View rootView, ImageButton FbButton, ImageButton TelegramButton,
            ImageButton VkButton, Button btnContinue, Button btnExit, Button btnStudyTogether,
            Button btnWords10, Button btnlvlList, ScrollView memoconscview) {
        this.rootView = rootView;
        this.FbButton = FbButton;
        this.TelegramButton = TelegramButton;
        this.VkButton = VkButton;
        this.btnContinue = btnContinue;
        this.btnExit = btnExit;
        this.btnStudyTogether = btnStudyTogether;
        this.btnWords10 = btnWords10;
        this.btnlvlList = btnlvlList;
        this.memoconscview = memoconscview;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Each step stores its ID in id before searching, so a failed lookup breaks out of the label
     * with id still naming that view. The nine views are checked in declaration order and the
     * first missing one is the one reported.
     */
    public static ActivityMainBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.FbButton;
            ImageButton FbButton = ViewBindings.findChildViewById(rootView, id);
            if (FbButton == null) {
                break missingId;
            }

            id = R.id.TelegramButton;
            ImageButton TelegramButton = ViewBindings.findChildViewById(rootView, id);
            if (TelegramButton == null) {
                break missingId;
            }

            id = R.id.VkButton;
            ImageButton VkButton = ViewBindings.findChildViewById(rootView, id);
            if (VkButton == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnStudyTogether;
            Button btnStudyTogether = ViewBindings.findChildViewById(rootView, id);
            if (btnStudyTogether == null) {
                break missingId;
            }

            id = R.id.btnWords10;
            Button btnWords10 = ViewBindings.findChildViewById(rootView, id);
            if (btnWords10 == null) {
                break missingId;
            }

            id = R.id.btnlvlList;
            Button btnlvlList = ViewBindings.findChildViewById(rootView, id);
            if (btnlvlList == null) {
                break missingId;
            }

            id = R.id.memoconscview;
            ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
            if (memoconscview == null) {
                break missingId;
            }

            return new ActivityMainBinding(rootView, FbButton, TelegramButton, VkButton, btnContinue,
                    btnExit, btnStudyTogether, btnWords10, btnlvlList, memoconscview);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message, so a missing btnExit is reported by its resource name rather than
        // by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no attachToParent flag here: the views are always added to parent, so parent must
     * be non-null, and the explicit check fails before anything is inflated.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.activity_main, parent);
        // Binds parent itself, since the inflated views now sit directly under it; if any required
        // ID is not found under parent, bind throws.
        return bind(parent);
    }
}
