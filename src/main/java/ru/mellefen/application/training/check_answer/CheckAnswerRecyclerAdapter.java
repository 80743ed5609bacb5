/*
 * Binds one row per expected answer, showing the row number, the user's answer and the expected
 * answer. A row whose two strings are exactly equal gets green text, the ok background and a check
 * icon. Every other row gets red text, the error background and an error icon. The row count
 * follows the expected-answer list, so the user-answer list must be at least that long.
 */
package ru.mellefen.application.training.check_answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.mellefen.application.R;

public final class CheckAnswerRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Kept in step with RightAnswers: position i of each list belongs to row i.
     */
    private final List<String> UserAnswers;
    private final List<String> RightAnswers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the raw adapter signature to the typed overload; the cast holds because this
        // adapter creates its holders only in onCreateViewHolder.
        onBindViewHolder((CheckAnswerViewHolder) holder, position);
    }

    public void onBindViewHolder(CheckAnswerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getUserAnswerEditText().setText(this.UserAnswers.get(position));
        holder.getRightAnswerTextView().setText(this.RightAnswers.get(position));
        // Row numbers are one-based, so position 0 shows "1".
        holder.getNumberAnswerTextView().setText(String.valueOf(position + 1));
        TextView userAnswerEditText;
        int iconRes;
        // The comparison is exact and case-sensitive, so "Cat" against "cat" is wrong, as is an
        // empty padded answer against a non-empty expected one.
        if (Intrinsics.areEqual(this.UserAnswers.get(position), this.RightAnswers.get(position))) {
            // Both branches set the colour, the background and the icon, so a recycled row never
            // keeps the look of the item it showed before.
            holder.getRightAnswerTextView().setTextColor(ContextCompat.getColor(holder.getRightAnswerTextView().getContext(), R.color.TextGreen));
            holder.getUserAnswerEditText().setBackgroundResource(R.drawable.edit_result_ok);
            userAnswerEditText = holder.getUserAnswerEditText();
            iconRes = R.drawable.icon_check_ok;
            // Places the icon in the end slot, relative to layout direction, at its intrinsic
            // size; the zeros clear the other three slots.
            userAnswerEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);
        } else {
            holder.getRightAnswerTextView().setTextColor(ContextCompat.getColor(holder.getRightAnswerTextView().getContext(), R.color.TextRed));
            holder.getUserAnswerEditText().setBackgroundResource(R.drawable.edit_result_err);
            userAnswerEditText = holder.getUserAnswerEditText();
            iconRes = R.drawable.icon_check_error;
            userAnswerEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);
        }

    }

    @Override
    public CheckAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself; the parent is
        // still passed so the item's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_check_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new CheckAnswerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Sized by the expected answers only; the user-answer list is not consulted.
        return this.RightAnswers.size();
    }

    public CheckAnswerRecyclerAdapter(List<String> UserAnswers, List<String> RightAnswers) {
        super();
        Intrinsics.checkNotNullParameter(UserAnswers, "UserAnswers");
        Intrinsics.checkNotNullParameter(RightAnswers, "RightAnswers");
        this.UserAnswers = UserAnswers;
        this.RightAnswers = RightAnswers;
    }

    /**
     * Looks up the three views of a row once, at creation, so each bind reuses them without
     * searching the hierarchy.
     */
    public static final class CheckAnswerViewHolder extends RecyclerView.ViewHolder {
        private final TextView userAnswerEditText;
        private final TextView rightAnswerTextView;
        private final TextView numberAnswerTextView;

        public final TextView getUserAnswerEditText() {
            return this.userAnswerEditText;
        }

        public final TextView getRightAnswerTextView() {
            return this.rightAnswerTextView;
        }

        public final TextView getNumberAnswerTextView() {
            return this.numberAnswerTextView;
        }

        public CheckAnswerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The item layout must contain all three ids; a missing one fails the non-null check
            // here, when the holder is created.
            View userAnswerView = itemView.findViewById(R.id.editTextUserAnswer);
            Intrinsics.checkNotNullExpressionValue(userAnswerView, "findViewById(...)");
            this.userAnswerEditText = (TextView) userAnswerView;
            View rightAnswerView = itemView.findViewById(R.id.textRightAnswer);
            Intrinsics.checkNotNullExpressionValue(rightAnswerView, "findViewById(...)");
            this.rightAnswerTextView = (TextView) rightAnswerView;
            View numberAnswerView = itemView.findViewById(R.id.textNumberAnswer);
            Intrinsics.checkNotNullExpressionValue(numberAnswerView, "findViewById(...)");
            this.numberAnswerTextView = (TextView) numberAnswerView;
        }
    }
}
