// Stand-in for com.bigkoo.pickerview.OptionsPickerView of Android-PickerView 3.x (served by no
// registry), built on the platform's AlertDialog lists: the user picks one entry, or a category
// and then one of its entries, and the listener gets the indexes. Entries show their toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) holds the entries of category options1Items.get(i). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /**
     * Two list dialogs in turn stand in for the library's side-by-side wheels, and a tap picks at
     * once with no confirm button.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setItems(labels(options1Items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int options1) {
                        if (options2Items == null) {
                            listener.onOptionsSelect(options1, 0, 0, null);
                            return;
                        }
                        new AlertDialog.Builder(context)
                                .setTitle(String.valueOf(options1Items.get(options1)))
                                .setItems(labels(options2Items.get(options1)), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int options2) {
                                        listener.onOptionsSelect(options1, options2, 0, null);
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

    private static CharSequence[] labels(List<?> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // The library shows getPickerViewText() for entries that implement its
            // IPickerViewData; this stub always shows toString().
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
