/*
 * Bottom sheet that lists plain strings, one per row, with a thin divider between rows and a
 * cancel button. It uses the same layout as the grid dialog but with a vertical linear list.
 * Tapping a row sends its position to the listener and dismisses the sheet.
 */
package com.welbetia.library_common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.library_common.R;
import com.welbetia.library_common.widget.decoration.DiverItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.telvovex.adapter.OnItemClickListener;
import me.telvovex.adapter.SimpleRecyclerAdapter;
import me.telvovex.utils.DisplayUtil;

public class BottomListDialog extends BaseBottomDialog {

    private List<String> items = new ArrayList<>();

    /**
     * Keeps the caller's list reference. It must be set before bindView hands it to the adapter.
     */
    public BottomListDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    /**
     * Arrays.asList wraps the array without copying. The result is a fixed-size list backed by the
     * array, so later writes to the array change this list.
     */
    public BottomListDialog setItems(String[] items) {
        this.items = Arrays.asList(items);
        return this;
    }

    private OnItemClickListener onItemClickListener;

    public BottomListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    RecyclerView mRecyclerView;
    AppCompatTextView cancel;
    private SimpleRecyclerAdapter mAdapter;


    @Override
    public int getResLayout() {
        return R.layout.dialog_bottom_list_layout;
    }

    @Override
    public void bindView(View v) {
        mRecyclerView = v.findViewById(R.id.mRecyclerView);
        cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 -> dismiss());
        mAdapter = new SimpleRecyclerAdapter<String>()
                .setLayoutResId(R.layout.item_dialog_list_bottom)
                .setDataList(this.items)
                .setOnBindViewListener((position, datas, itemView) -> {
                    TextView tvContent = itemView.findViewById(R.id.text);
                    tvContent.setText(datas);
                    // The listener runs before dismiss, so it gets the tap while the dialog is
                    // still showing.
                    itemView.setOnClickListener(v2 -> {
                        onItemClickListener.onClick(v2, position);
                        dismiss();
                    });
                });
        // Single vertical column: row n shows items.get(n).
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Divider drawn in the default layout color, half a dp thick after dp2px converts it to
        // pixels.
        mRecyclerView.addItemDecoration(new DiverItemDecoration(ContextCompat.getColor(mActivity, R.color.default_layout_color), DisplayUtil.dp2px(0.5f)));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public boolean isCancel() {
        return true;
    }
}
