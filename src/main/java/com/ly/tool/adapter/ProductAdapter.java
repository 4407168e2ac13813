/*
 * Binds products to item_product rows and keeps a single choice. A tap checks the tapped product,
 * unchecks the one before, redraws the list and reports the pick. The checked flag lives on each
 * ProductVO, and convert reads it to colour the row.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;

import java.util.List;

/** The products on sale; a tap selects one and tells the listener. None is selected until then. */
public class ProductAdapter extends BaseQuickAdapter<ProductVO, BaseViewHolder> {

    /**
     * The product last passed to selectProduct; setting a new list does not clear it.
     */
    private ProductVO selectedProduct;

    public interface OnProductCheckListener {
        void onCheckProduct(ProductVO productVO);
    }

    public ProductAdapter(Context context, OnProductCheckListener listener) {
        super(R.layout.item_product);
        // The tapped position picks one item, which is both selected and passed to the listener,
        // so the listener must not be null.
        setOnItemClickListener((adapter, view, position) -> {
            selectProduct(getData().get(position));
            listener.onCheckProduct(getData().get(position));
        });
    }

    /** The chosen product, or null while there is none. */
    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * Tapping the selected product again unchecks and rechecks it, so it stays selected.
     * notifyDataSetChanged redraws every row because both the old row and the new row change
     * colour.
     */
    public void selectProduct(ProductVO productVO) {
        if (selectedProduct != null) selectedProduct.setChecked(false);
        productVO.setChecked(true);
        selectedProduct = productVO;
        notifyDataSetChanged();
    }

    public void setProductList(List<ProductVO> list) {
        setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductVO item) {
        holder.setText(R.id.tvName, item.getName());
        // stripTrailingZeros with toPlainString drops trailing zeros without scientific notation:
        // 19.90 shows as ¥19.9 and 20.00 as ¥20.
        holder.setText(R.id.tvPrice, "¥" + item.getPrice().stripTrailingZeros().toPlainString());
        holder.setBackgroundColor(R.id.llProduct, Color.parseColor(item.getChecked() ? "#FFD6D6" : "#EBE6E6"));
    }
}
