/*
 * Bottom sheet that shows GridBean entries as a four-column grid of icon plus label, with a cancel
 * button. Callers set the items and a click listener before the view is bound. bindView puts the
 * list into a SimpleRecyclerAdapter. Tapping a cell sends its position to the listener and then
 * closes the dialog.
 */
package com.welbetia.library_common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.library_common.R;
import com.welbetia.library_common.dialog.bean.GridBean;
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.telvovex.adapter.OnItemClickListener;
import me.telvovex.adapter.SimpleRecyclerAdapter;
import me.telvovex.utils.DisplayUtil;

public class BottomGridDialog extends BaseBottomDialog {

    private List<GridBean> items = new ArrayList<>();

    /**
     * Keeps the caller's list reference. bindView reads it when it builds the adapter, so it must
     * be set before the view is bound.
     */
    public BottomGridDialog setItems(List<GridBean> items) {
        this.items = items;
        return this;
    }

    private OnItemClickListener onItemClickListener;

    public BottomGridDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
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
        // Views are looked up by id from the shared bottom list layout. The grid and list dialogs
        // use the same layout.
        mRecyclerView = v.findViewById(R.id.mRecyclerView);
        cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 -> dismiss());
        mAdapter = new SimpleRecyclerAdapter<GridBean>()
                .setLayoutResId(R.layout.item_dialog_grid_bottom)
                .setDataList(this.items)
                .setOnBindViewListener((position, datas, itemView) -> {
                    ImageView iv = itemView.findViewById(R.id.image);
                    TextView txt = itemView.findViewById(R.id.text);

                    txt.setText(datas.name);
                    iv.setImageResource(datas.drawable);

                    itemView.setOnClickListener(v2 -> {
                        onItemClickListener.onClick(v2, position);
                        dismiss();
                    });
                });
        // Four cells per row. For example, 6 items give one full row of four and a second row of
        // two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Gaps of 10 dp, converted to pixels, drawn in white between cells.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(DisplayUtil.dp2px(10),
                ContextCompat.getColor(mActivity, android.R.color.white)));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public float getDimAmount() {
        // Passed to the base dialog as the background dim, 0.4 on a 0 to 1 scale.
        return 0.4f;
    }

    @Override
    public boolean isCancel() {
        return true;
    }
}
