/*
 * Shows five grids of preset labels for building a shot description, then on confirm sends the
 * text through EventBus and closes the host activity. Two grids are single-choice, each tracked by
 * an index in mSelected1 or mSelected2. Three are multi-choice, tracked by the chosen strings in
 * the three MultipleChoice lists. Each adapterN method wires one RecyclerView, fills its option
 * list once and seeds the selection; its click listener changes that shared state and redraws the
 * grid. init picks the mode from BaseApplication.mSwitchTextOrImg: in mode 0 all grids are built
 * and read, otherwise only the first.
 */
package com.dramelio.wklkd.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.dramelio.wklkd.base.BaseApplication
import com.dramelio.wklkd.databinding.FragmentWordBinding
import com.dramelio.wklkd.eventbus.WordEventBus
import com.xinguasp.shipingzhizu.R
import utils.DensityUtil
import org.greenrobot.eventbus.EventBus

class WrodFragment : BaseFragment<FragmentWordBinding>() {


    /**
     * Indices of the chosen item in list and list2. Both start at 0, so the first option counts as
     * selected until the user taps another, and the confirm handler indexes the lists with them
     * directly.
     */
    var mSelected1 = 0
    var mSelected2 = 0

    /**
     * Option labels, one list per grid. They are fragment fields, and each adapterN fills its list
     * only while it is empty, so calling it again does not duplicate entries.
     */
    var list = ArrayList<String>()
    var list2 = ArrayList<String>()
    var list3 = ArrayList<String>()
    var list4 = ArrayList<String>()
    var list5 = ArrayList<String>()

    /**
     * Chosen labels for the multi-choice grids, kept in tap order, which is also their order in
     * the confirm string. Labels are matched by value, so two equal labels would share one
     * selection state.
     */
    var list3MultipleChoice = ArrayList<String>()
    var list4MultipleChoice = ArrayList<String>()
    var list5MultipleChoice = ArrayList<String>()

    private fun adapter1() {

        // Each row's highlight comes from comparing its layout position with mSelected1. Nothing
        // is stored per item, so the whole grid must be rebound whenever the index changes.
        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvName, item)
                    val selected: Boolean = mSelected1 == holder.layoutPosition
                    holder.setBackgroundResource(
                        R.id.llRootLayout,
                        if (selected) R.drawable.shapebg_1c2e1d else R.drawable.shapebg_191b1f
                    )
                    holder.setTextColor(
                        R.id.tvName,
                        if (selected) Color.parseColor("#74FF52") else Color.parseColor("#ffffff")
                    )
                }
            }


        // Three columns with 8dp gaps converted to pixels for the display density; the decoration
        // is given the same column count as the layout manager.
        binding.rvCameraMove.layoutManager = GridLayoutManager(context, 3)
        binding.rvCameraMove.addItemDecoration(
            RecyclerSpaceItemDecoration(
                3,
                DensityUtil.dp2px(context, 8f),
                DensityUtil.dp2px(context, 8f)
            )
        )
        binding.rvCameraMove.adapter = adapter

        if (list.size == 0) {
            list.add("围绕主体运镜")
            list.add("固定镜头")
            list.add("手持镜头")
            list.add("镜头拉远")
            list.add("镜头推进")
            list.add("镜头跟随")
        }

        // The adapter receives a copy made by toMutableList, so later changes to list do not reach
        // the grid unless setNewData is called again.
        adapter.setNewData(list.toMutableList())


        // Only the index is stored. notifyDataSetChanged rebinds every row, so the old row loses
        // its highlight and the new one gains it. Tapping the selected row again changes nothing,
        // so a single-choice grid can never end up empty.
        adapter.setOnItemClickListener { _, _, position ->
            mSelected1 = position
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds the second single-choice grid the same way as adapter1, but with four columns and the
     * index held in mSelected2.
     */
    private fun adapter2() {

        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvName, item)
                    val selected: Boolean = mSelected2 == holder.layoutPosition
                    holder.setBackgroundResource(
                        R.id.llRootLayout,
                        if (selected) R.drawable.shapebg_1c2e1d else R.drawable.shapebg_191b1f
                    )
                    holder.setTextColor(
                        R.id.tvName,
                        if (selected) Color.parseColor("#74FF52") else Color.parseColor("#ffffff")
                    )
                }
            }


        binding.rvShotScale.layoutManager = GridLayoutManager(context, 4)
        binding.rvShotScale.addItemDecoration(
            RecyclerSpaceItemDecoration(
                4,
                DensityUtil.dp2px(context, 8f),
                DensityUtil.dp2px(context, 8f)
            )
        )
        binding.rvShotScale.adapter = adapter

        if (list2.size == 0) {
            list2.add("近景")
            list2.add("远景")
            list2.add("仰视")
            list2.add("俯视")
            list2.add("景深")
            list2.add("特写")
            list2.add("正面视角")
            list2.add("无人机拍摄")
        }

        adapter.setNewData(list2.toMutableList())


        adapter.setOnItemClickListener { _, _, position ->
            mSelected2 = position
            adapter.notifyDataSetChanged()
        }

    }


    private fun adapter3() {

        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvName, item)
                    // Selection is decided by whether the label is in list3MultipleChoice, not by
                    // row position.
                    val selected: Boolean = list3MultipleChoice.contains(item)
                    holder.setBackgroundResource(
                        R.id.llRootLayout,
                        if (selected) R.drawable.shapebg_1c2e1d else R.drawable.shapebg_191b1f
                    )
                    holder.setTextColor(
                        R.id.tvName,
                        if (selected) Color.parseColor("#74FF52") else Color.parseColor("#ffffff")
                    )
                }
            }


        binding.rvLighting.layoutManager = GridLayoutManager(context, 4)
        binding.rvLighting.addItemDecoration(
            RecyclerSpaceItemDecoration(
                4,
                DensityUtil.dp2px(context, 8f),
                DensityUtil.dp2px(context, 8f)
            )
        )
        binding.rvLighting.adapter = adapter

        if (list3.size == 0) {
            list3.add("阳光")
            list3.add("灯光")
            list3.add("柔和光")
            list3.add("霓虹光")
            list3.add("暖光")
            list3.add("自然光")
            list3.add("烛光")
            list3.add("城市夜景")
        }
        // Each call resets the selection to the first label, so the grid always opens with one
        // item chosen. list3[0] exists because the list was filled just above.
        list3MultipleChoice.clear()
        list3MultipleChoice.add(list3[0])
        adapter.setNewData(list3.toMutableList())


        // Toggles the tapped label: it is removed if present, otherwise appended to the end.
        // Unlike the single-choice grids, this can leave the selection empty, and the confirm
        // handler then skips the whole section.
        adapter.setOnItemClickListener { _, _, position ->
            if (list3MultipleChoice.contains(list3[position])) {
                list3MultipleChoice.remove(list3[position])
            } else {
                list3MultipleChoice.add(list3[position])
            }
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Same toggle-based multi-choice grid as adapter3, over two labels with the selection in
     * list4MultipleChoice.
     */
    private fun adapter4() {

        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvName, item)
                    val selected: Boolean = list4MultipleChoice.contains(item)
                    holder.setBackgroundResource(
                        R.id.llRootLayout,
                        if (selected) R.drawable.shapebg_1c2e1d else R.drawable.shapebg_191b1f
                    )
                    holder.setTextColor(
                        R.id.tvName,
                        if (selected) Color.parseColor("#74FF52") else Color.parseColor("#ffffff")
                    )
                }
            }


        binding.rvPicture.layoutManager = GridLayoutManager(context, 4)
        binding.rvPicture.addItemDecoration(
            RecyclerSpaceItemDecoration(
                4,
                DensityUtil.dp2px(context, 8f),
                DensityUtil.dp2px(context, 8f)
            )
        )
        binding.rvPicture.adapter = adapter

        if (list4.size == 0) {
            list4.add("丰富细节")
            list4.add("背景简约")
        }
        list4MultipleChoice.clear()
        list4MultipleChoice.add(list4[0])

        adapter.setNewData(list4.toMutableList())


        adapter.setOnItemClickListener { _, _, position ->
            if (list4MultipleChoice.contains(list4[position])) {
                list4MultipleChoice.remove(list4[position])
            } else {
                list4MultipleChoice.add(list4[position])
            }
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Same toggle-based multi-choice grid as adapter3, over list5 with the selection in
     * list5MultipleChoice.
     */
    private fun adapter5() {

        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvName, item)
                    val selected: Boolean = list5MultipleChoice.contains(item)
                    holder.setBackgroundResource(
                        R.id.llRootLayout,
                        if (selected) R.drawable.shapebg_1c2e1d else R.drawable.shapebg_191b1f
                    )
                    holder.setTextColor(
                        R.id.tvName,
                        if (selected) Color.parseColor("#74FF52") else Color.parseColor("#ffffff")
                    )
                }
            }


        binding.rvMood.layoutManager = GridLayoutManager(context, 4)
        binding.rvMood.addItemDecoration(
            RecyclerSpaceItemDecoration(
                4,
                DensityUtil.dp2px(context, 8f),
                DensityUtil.dp2px(context, 8f)
            )
        )
        binding.rvMood.adapter = adapter

        if (list5.size == 0) {
            list5.add("神秘")
            list5.add("宁静")
            list5.add("温馨")
            list5.add("生动")
            list5.add("色彩艳丽")
        }
        list5MultipleChoice.clear()
        list5MultipleChoice.add(list5[0])

        adapter.setNewData(list5.toMutableList())


        adapter.setOnItemClickListener { _, _, position ->
            if (list5MultipleChoice.contains(list5[position])) {
                list5MultipleChoice.remove(list5[position])
            } else {
                list5MultipleChoice.add(list5[position])
            }
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Sets up the grids and the confirm handler according to BaseApplication.mSwitchTextOrImg. The
     * same value is passed into WordEventBus along with the text.
     */
    override fun init(savedInstanceState: Bundle?) {

        if (BaseApplication.mSwitchTextOrImg == 0) {
            adapter1()
            adapter2()
            adapter3()
            adapter4()
            adapter5()

            binding.btnConfirm.setOnClickListener {
                // The text is built from labelled segments joined by commas. The two single-choice
                // segments are always present; each multi-choice segment appears only when its
                // list is non-empty.
                var str = "镜头为" + list[mSelected1] + ","
                str += "景别为" + list2[mSelected2]
                if (list3MultipleChoice.size > 0) {
                    str += ",光影为"
                    // Every item is followed by one enumeration mark, and the substring below
                    // drops the last character, which is that trailing mark. Example: lighting
                    // items A and B first give ",光影为A、B、", which is then cut to ",光影为A、B".
                    for (item in list3MultipleChoice) {
                        str += item + "、"
                    }
                    str = str.substring(0, str.length - 1)
                }
                if (list4MultipleChoice.size > 0) {
                    str += ",画面为"
                    for (item in list4MultipleChoice) {
                        str += item + "、"
                    }
                    str = str.substring(0, str.length - 1)
                }
                if (list5MultipleChoice.size > 0) {
                    str += ",氛围为"
                    for (item in list5MultipleChoice) {
                        str += item + "、"
                    }
                    str = str.substring(0, str.length - 1)
                }

                Log.e("url", "确认的文字为= $str")

                // The result leaves the fragment only through this plain EventBus post. Because
                // the activity finishes right after, a subscriber must already be registered to
                // receive the text.
                EventBus.getDefault().post(WordEventBus(str, BaseApplication.mSwitchTextOrImg))
                requireActivity().finish()
            }
        } else {
            adapter1()
            // In this mode the other adapters are never called, so list2 to list5 stay empty and
            // must not be read. The handler below uses only list and mSelected1.
            binding.llMoreOptions.visibility = View.GONE
            binding.btnConfirm.setOnClickListener {
                // A single segment with no trailing comma, unlike the first segment built in mode
                // 0.
                val str = "镜头为" + list[mSelected1]

                Log.e("url", "确认的文字为= $str")

                EventBus.getDefault().post(WordEventBus(str, BaseApplication.mSwitchTextOrImg))
                requireActivity().finish()
            }


        }

    }

    /**
     * Overrides the BaseFragment hook with an empty body, so no observers are set up here.
     */
    override fun createObserver() {
    }


}
