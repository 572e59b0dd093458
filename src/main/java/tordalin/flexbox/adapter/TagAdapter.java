/*
 * Drives single-choice tags inside a TagFlowLayout. addTags empties the layout and, for each item
 * that checkIsItemNull does not reject, gets a view from the subclass's addTag, marks it selected
 * when checkIsItemSame matches an entry of selectItems, and records it in viewMap. A click comes
 * back through the view's listener into singleSelectMode, which repaints every view in viewMap and
 * leaves selectItems holding at most the clicked item; the subscribe listener then receives that
 * list. bindView must run before addTags, which uses rootView.
 */
package tordalin.flexbox.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tordalin.flexbox.interfaces.OnFlexboxSubscribeListener;
import tordalin.flexbox.interfaces.TagWithListener;
import tordalin.flexbox.widget.BaseTagView;
import tordalin.flexbox.widget.TagFlowLayout;

/**
 * 标签适配器（单选）：点击标签后选中它，并回调当前选中列表
 */
public abstract class TagAdapter<V extends BaseTagView<T>, T> {

    private final Context context;
    private TagFlowLayout rootView;
    private final List<T> source;
    /**
     * When the caller passes a list, that list object itself is kept, so singleSelectMode clears
     * and refills the caller's own list.
     */
    private final List<T> selectItems;
    private final Map<V, T> viewMap = new LinkedHashMap<>();
    private OnFlexboxSubscribeListener<T> onSubscribeListener;

    /**
     * Protected so a subclass's addTag can style its views; TagFlowLayout.setAdapter fills them
     * before it calls addTags.
     */
    protected int itemDefaultDrawable;
    protected int itemSelectDrawable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;

    public TagAdapter(Context context, List<T> source) {
        this(context, source, null);
    }

    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        this.context = context;
        this.source = source == null ? new ArrayList<T>() : source;
        this.selectItems = selectItems == null ? new ArrayList<T>() : selectItems;
    }

    public Context getContext() {
        return context;
    }

    public void bindView(TagFlowLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * 把所有标签加入 TagFlowLayout
     */
    public void addTags() {
        // Clearing first lets addTags be called again without duplicating views or leaving stale
        // map entries.
        rootView.removeAllViews();
        viewMap.clear();
        for (T item : source) {
            if (checkIsItemNull(item)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            V view = (V) addTag(item);
            initSelectedView(view);
            view.setListener(new TagWithListener<T>() {
                @Override
                public void onItemSelect(T t) {
                    // Example: tags A, B and C with B selected; tapping C turns B off and C on,
                    // selectItems becomes [C], and the listener receives [C].
                    singleSelectMode(t);
                    if (onSubscribeListener != null) {
                        onSubscribeListener.onSubscribe(getSelectedList());
                    }
                }
            });
            viewMap.put(view, item);
            rootView.addView(view);
        }
    }

    private void initSelectedView(V view) {
        boolean selected = false;
        for (T selectedItem : selectItems) {
            if (!checkIsItemNull(selectedItem) && checkIsItemSame(view, selectedItem)) {
                selected = true;
                break;
            }
        }
        view.setItemSelected(selected);
    }

    /**
     * 单选：选中 item 对应的标签，其余取消选中
     */
    public void singleSelectMode(T item) {
        for (V view : viewMap.keySet()) {
            // A null item deselects every view and empties the list; if several views match the
            // item, all of them end up selected.
            view.setItemSelected(!checkIsItemNull(item) && checkIsItemSame(view, item));
        }
        selectItems.clear();
        if (!checkIsItemNull(item)) {
            selectItems.add(item);
        }
    }

    /**
     * Returns the live list rather than a copy, so the next click changes what an earlier caller
     * holds.
     */
    public List<T> getSelectedList() {
        return selectItems;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
    }

    protected abstract boolean checkIsItemSame(V view, T item);

    protected abstract boolean checkIsItemNull(T item);

    protected abstract BaseTagView<T> addTag(T item);
}
