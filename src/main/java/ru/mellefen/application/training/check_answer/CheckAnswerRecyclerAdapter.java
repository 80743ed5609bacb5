package ru.mellefen.application.training.check_answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h8.m_2;

import java.util.List;

import ru.mellefen.application.R;

/**
 * One row per right answer: its number, the user's answer, and the right answer. Colour,
 * background and icon mark whether the two match.
 */
public final class CheckAnswerRecyclerAdapter extends RecyclerView.h_2 {
    private final List<String> UserAnswers;
    private final List<String> RightAnswers;

    @Override
    public void onBindViewHolder(RecyclerView.d0_2 holder, int position) {
        // RecyclerView calls this generic overload. The cast holds because onCreateViewHolder only
        // creates CheckAnswerViewHolder.
        onBindViewHolder((CheckAnswerViewHolder) holder, position);
    }

    public void onBindViewHolder(CheckAnswerViewHolder holder, int position) {
        m_2.f(holder, "holder");
        View itemView = holder.itemView;
        holder.getUserAnswerEditText().setText(this.UserAnswers.get(position));
        holder.getRightAnswerTextView().setText(this.RightAnswers.get(position));
        // Positions are zero-based but rows are numbered from 1, so position 0 shows "1".
        holder.getNumberAnswerTextView().setText(String.valueOf(position + 1));
        TextView userAnswerEditText;
        int iconRes;
        // Both branches set the text colour, background and end icon. A recycled row therefore
        // never keeps the styling of its previous item.
        if (m_2.a(this.UserAnswers.get(position), this.RightAnswers.get(position))) {
            holder.getRightAnswerTextView().setTextColor(e0.a_2.c(holder.getRightAnswerTextView().getContext(), R.color.TextGreen));
            holder.getUserAnswerEditText().setBackgroundResource(R.drawable.edit_result_ok);
            userAnswerEditText = holder.getUserAnswerEditText();
            iconRes = R.drawable.icon_check_ok;
            // The icon goes in the end slot, which is the right side in left-to-right layouts and
            // the left in right-to-left ones. Zeros leave the other sides empty.
            userAnswerEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);
        } else {
            holder.getRightAnswerTextView().setTextColor(e0.a_2.c(holder.getRightAnswerTextView().getContext(), R.color.TextRed));
            holder.getUserAnswerEditText().setBackgroundResource(R.drawable.edit_result_err);
            userAnswerEditText = holder.getUserAnswerEditText();
            iconRes = R.drawable.icon_check_error;
            userAnswerEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);
        }

    }

    @Override
    public CheckAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        m_2.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_check_item, parent, false);
        m_2.c(view);
        return new CheckAnswerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows RightAnswers. UserAnswers needs at least as many entries, or
        // get(position) throws IndexOutOfBoundsException.
        return this.RightAnswers.size();
    }

    public CheckAnswerRecyclerAdapter(List<String> UserAnswers, List<String> RightAnswers) {
        super();
        m_2.f(UserAnswers, "UserAnswers");
        m_2.f(RightAnswers, "RightAnswers");
        this.UserAnswers = UserAnswers;
        this.RightAnswers = RightAnswers;
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static final class CheckAnswerViewHolder extends RecyclerView.d0_2 {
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
            m_2.f(itemView, "itemView");
            // Each id must belong to a TextView or a subclass such as EditText, or the cast throws
            // ClassCastException.
            View userAnswerView = itemView.findViewById(R.id.editTextUserAnswer);
            m_2.e(userAnswerView, "findViewById(...)");
            this.userAnswerEditText = (TextView) userAnswerView;
            View rightAnswerView = itemView.findViewById(R.id.textRightAnswer);
            m_2.e(rightAnswerView, "findViewById(...)");
            this.rightAnswerTextView = (TextView) rightAnswerView;
            View numberAnswerView = itemView.findViewById(R.id.textNumberAnswer);
            m_2.e(numberAnswerView, "findViewById(...)");
            this.numberAnswerTextView = (TextView) numberAnswerView;
        }
    }
}
