/*
 * Lists phone contacts, each row with a name and a number. An index header is shown only at the
 * start of each run of contacts that share the same index. Each row is compared only with the one
 * before it, so grouping works only if contacts with equal indexes are adjacent in the list.
 * buildItemViewHolder creates the rows and bindItemClick fills them before passing them to the
 * base class.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.PhoneDto;

import java.util.List;

public class ContactsAdapter extends AbsRecyclerViewAdapter {

    /**
     * Not null-checked: getItemCount and bindItemClick both dereference it directly, so the list
     * must be non-null from construction on.
     */
    private List<PhoneDto> contacts;

    public ContactsAdapter(RecyclerView recyclerView, List<PhoneDto> contacts) {
        super(recyclerView);
        this.contacts = contacts;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the XML root are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layaout_item_contacts, null);
        return new ContactViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            PhoneDto contact = contacts.get(position);
            Log.e("ContactsAdapter", "onBindViewHolder: index:" + contact.getIndex());
            // Only the first contact of an index group shows the index header
            if (position != 0 && contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
                // Example: indexes A, A, B show headers on rows 0 and 2 only. Position 0 always
                // shows its header because position != 0 is checked first, which also keeps
                // position - 1 from going below zero.
                viewHolder.indexText.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly because a recycled holder may still be GONE
                // from an earlier row.
                viewHolder.indexText.setVisibility(View.VISIBLE);
                viewHolder.indexText.setText(contact.getIndex());
            }

            // Appending an empty string turns a null name or number into the text null instead of
            // passing null to setText.
            viewHolder.nameText.setText(contact.getName() + "");
            viewHolder.phoneText.setText(contact.getTelPhone() + "");
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactViewHolder extends ClickableViewHolder {
        TextView indexText;
        ImageView avatarImage;
        TextView nameText;
        TextView phoneText;

        ContactViewHolder(View view) {
            super(view);

            indexText = (TextView) findView(R.id.tv_index);
            avatarImage = (ImageView) findView(R.id.iv_avatar);
            nameText = (TextView) findView(R.id.tv_name);
            phoneText = (TextView) findView(R.id.tv_phone_number);

        }
    }
}
