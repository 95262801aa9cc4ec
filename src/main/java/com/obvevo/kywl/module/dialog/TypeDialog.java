/*
 * Bottom-sheet list of strings. Each row uses the platform's simple one-line item layout. Tapping
 * a row dismisses the dialog and reports the row's position, while the cancel button closes it
 * without reporting anything.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvevo.kywl.R;

import java.util.List;

/**
 * 底部选择列表：点一项后关闭，并把该项的位置交给调用方。
 */
public class TypeDialog extends Dialog {
    private final Context context;
    /**
     * Given to the adapter as it is, so a reported position is an index into this list.
     */
    private final List<String> items;
    private final ItemSelectListener listener;

    /**
     * Callers implement one of the two names; the dialog calls both, so either works.
     */
    public interface ItemSelectListener {
        /**
         * Both defaults are empty: an implementation that overrides neither gets no callback, and
         * one that overrides both is called twice per tap.
         */
        default void onItemSelect(View view, int position) {
        }

        default void onItemSelected(View view, int position) {
        }
    }

    public TypeDialog(Context context, List<String> items, ItemSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type);
        Window window = getWindow();
        // When there is no window, bottom placement and full width are skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before reporting, then calls onItemSelect before onItemSelected.
                // Example: with items "A" and "B", tapping B reports position 1.
                dismiss();
                if (listener != null) {
                    listener.onItemSelect(view, position);
                    listener.onItemSelected(view, position);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
