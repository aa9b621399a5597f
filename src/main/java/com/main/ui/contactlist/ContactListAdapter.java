/*
 * Shows a list of ContactModel entries in a RecyclerView, one inflated item_contact row per entry,
 * and passes a tap on a row to the OnContactClickListener given to the constructor.
 * onCreateViewHolder builds a ContactViewHolder that looks up the three row views once.
 * onBindViewHolder then fills those views from the matching list entry and attaches a click
 * handler that hands that entry to the listener.
 */
package com.main.ui.contactlist;

import res.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.main.model.ContactModel;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list kept as passed, not copied; every element must be a ContactModel, because
     * bindContact casts each one on read.
     */
    private final List contacts;
    private final OnContactClickListener listener;

    public ContactListAdapter(List contacts, OnContactClickListener listener) {
        this.contacts = contacts;
        this.listener = listener;
    }

    private void dispatchContactClick(ContactModel contactModel, View v) {
        this.listener.onContactClick(contactModel);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContact((ContactViewHolder) holder, position);
    }

    /**
     * Picks the entry by the holder's binding adapter position, not by the position argument. The
     * click listener is set again on every bind, so a recycled row reports the contact it now
     * shows rather than the one it showed before.
     */
    public void bindContact(ContactViewHolder holder, int position) {
        // Get the data model based on position
        ContactModel contact = (ContactModel) this.contacts.get(holder.getBindingAdapterPosition());

        // Set item views based on your views and data model
        holder.callImage.setImageResource(contact.getCallImage());
        holder.nameText.setText(contact.getName());
        holder.numberText.setText(contact.getNumber());
        holder.itemView.setOnClickListener(v -> dispatchContactClick(contact, v));
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_contact, parent, false);

        // Return a new holder instance
        ContactViewHolder viewHolder = new ContactViewHolder(contactView);
        return viewHolder;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView callImage;
        TextView nameText;
        TextView numberText;

        public ContactViewHolder(View itemView) {
            super(itemView);
            callImage = itemView.findViewById(R.id.itemCallImage);
            nameText = itemView.findViewById(R.id.contactName);
            numberText = itemView.findViewById(R.id.contactNumber);
        }
    }

    interface OnContactClickListener {
        void onContactClick(ContactModel contactModel);
    }
}
