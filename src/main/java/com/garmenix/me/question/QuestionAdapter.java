/*
 * Flattens a list of ParentQuestionBeen into mRows, where each row is a category, a question or an
 * answer object. The row's class picks the layout and the text. mToggled holds the objects whose
 * state differs from the default, so the same set means closed for a category and open for a
 * question. A tap calls toggle, which flips the row's membership, rebuilds mRows from scratch and
 * redraws every row. Answer rows never get a click listener.
 */
package com.garmenix.me.question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.entity.been.ChildQuestionBeen;
import com.garmenix.entity.been.GrandChildQuestionBeen;
import com.garmenix.entity.been.ParentQuestionBeen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Three-level FAQ: categories, their questions, and each question's answer. Categories start
 * open and answers closed; a tap on a category or a question opens or closes the level below.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_GRAND_CHILD = 2;

    Context mContext;
    List<ParentQuestionBeen> mData;
    // closed categories and open questions, by identity
    Set<Object> mToggled = new HashSet<>();
    // the rows shown: ParentQuestionBeen, ChildQuestionBeen or GrandChildQuestionBeen
    List<Object> mRows = new ArrayList<>();

    public QuestionAdapter(Context context, List<ParentQuestionBeen> data) {
        mContext = context;
        mData = data;
        buildRows();
    }

    /**
     * mRows is rebuilt only here, from the constructor and from toggle, so changes to mData appear
     * only after the next tap. For example, category P with questions Q1 and Q2, where Q1 is
     * toggled, gives [P, Q1, A1, Q2]. If P is toggled as well, the rows are just [P].
     */
    private void buildRows() {
        mRows.clear();
        for (ParentQuestionBeen parent : mData) {
            mRows.add(parent);
            // A category with a null question list shows alone, as if it were closed.
            if (mToggled.contains(parent) || parent.getChilds() == null) {
                continue;
            }
            for (ChildQuestionBeen child : parent.getChilds()) {
                mRows.add(child);
                if (mToggled.contains(child)) {
                    // The answer row comes straight after its question and before the next
                    // question.
                    mRows.add(child.getGrandChildQuestionBeen());
                }
            }
        }
    }

    private void toggle(Object row) {
        // remove returns false when the row is absent, so this one call both tests and clears the
        // row.
        if (!mToggled.remove(row)) {
            mToggled.add(row);
        }
        buildRows();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = mRows.get(position);
        if (row instanceof ParentQuestionBeen) {
            return TYPE_PARENT;
        }
        // Any row that is neither a category nor a question is treated as an answer.
        return row instanceof ChildQuestionBeen ? TYPE_CHILD : TYPE_GRAND_CHILD;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The answer layout is the default; the checks below replace it for categories and
        // questions.
        int layout = R.layout.item_question_answer;
        if (viewType == TYPE_PARENT) {
            layout = R.layout.item_question_category;
        } else if (viewType == TYPE_CHILD) {
            layout = R.layout.item_question;
        }
        return new QuestionViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        final Object row = mRows.get(position);
        if (row instanceof ParentQuestionBeen) {
            holder.mtvText.setText(((ParentQuestionBeen) row).getQuestion());
        } else if (row instanceof ChildQuestionBeen) {
            holder.mtvText.setText(((ChildQuestionBeen) row).getQuestion());
        } else {
            holder.mtvText.setText(((GrandChildQuestionBeen) row).getInfo());
            // Clears the listener a recycled category or question view may still carry, so taps on
            // an answer do nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the row object, not the position, so the toggle still hits the right
                // row after earlier rows change.
                toggle(row);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView mtvText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            mtvText = itemView.findViewById(R.id.tv_text);
        }
    }
}
