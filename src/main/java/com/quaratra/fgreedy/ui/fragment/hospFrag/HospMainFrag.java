/*
 * Builds a hospital detail page. The first refresh posts an encrypted request for the hospital's
 * details, fills a collapsible header (counts, rating, door photo, licence and environment image
 * strips) and gives the goods list and category names to a two-column grid adapter. Tapping a
 * category label sends a second request for that category's goods and replaces the grid's list.
 * The header's expanded height is measured once after the first layout and reused by every
 * collapse and expand toggle. Scrolls, expand events and section jumps go to optional listeners
 * set by the host, and the host activity receives the parsed details through MyListener.
 */
package com.quaratra.fgreedy.ui.fragment.hospFrag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.ui.adapter.ImageViewListAdapter;
import com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter.HospDtailMainAdapters;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.WrapContentGridLayoutManager;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.HiddenAnimUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HospMainFrag extends BaseFragment {
    private static HospMainFrag instance;
    /**
     * Each call creates a new fragment, stores it in the static field and puts the id in the
     * arguments under "hospitalId", which initView reads back. The previous instance is replaced,
     * not reused.
     */
    public static synchronized HospMainFrag getInstance(String specialtyId) {
        instance = new HospMainFrag();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId",specialtyId);
        instance.setArguments(bundle);
        return instance;
    }

    @BindView(R.id.ProgressLayou)
    ProgressLayout mProgressLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView mHospMainXRecyclerView;
    @BindView(R.id.view_head)
    View viewHead;

    /**
     * The last successful detail response. The grid's item and label click handlers index into its
     * goods and goodsclassify lists, so they need a refresh to have finished first.
     */
    private HospMainBean data;
    /**
     * Category names in server order, rebuilt on each refresh. The first one is passed to the
     * adapter as the label selected at start.
     */
    private List<String> goodsclassifys = new ArrayList<>();
    String hospitalId;
    /**
     * Empty until a label is tapped. loadMoreData always sends the current value as classifyId.
     */
    String classifyId="";
    private static final String TAG = "HospMainFrag";
    @BindView(R.id.tv_established_title)
    TextView tvEstablishedTitle;
    @BindView(R.id.tv_treatment_room_num)
    TextView tvTreatmentRoomNum;
    @BindView(R.id.tv_hosp_area)
    TextView tvHospArea;
    @BindView(R.id.tv_operating_room_num)
    TextView tvOperatingRoomNum;
    @BindView(R.id.tv_hosp_department_content)
    TextView tvHospDepartmentContent;
    @BindView(R.id.tv_hosp_introduce_content)
    TextView tvHospIntroduceContent;
    @BindView(R.id.practRecyclerView)
    RecyclerView practRecyclerView;
    @BindView(R.id.environmentRecyclerView)
    RecyclerView environmentRecyclerView;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_judge_num)
    TextView tvJudgeNum;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_physician_num)
    TextView tvPhysicianNum;
    HospDtailMainAdapters mAdapter;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.mStar)
    StarBar mStar;
    @BindView(R.id.itemHospImg)
    ImageView itemHospImg;
    @BindView(R.id.llId)
    RelativeLayout llId;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpandMerge;
    @BindView(R.id.image)
    ImageView mImageView;
    /**
     * Goods shown in the grid. The same list object is given to the adapter in initView, and
     * loadMoreData refills it in place.
     */
    List<GoodsBean> mList = new ArrayList<>();
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout flHospTitleContent;
    /**
     * Expanded header height in pixels. It stays zero until the first global layout has run.
     */
    private int mHeight;
    /**
     * Each image strip is backed by one of these two lists, and BigImgShow previews the same list.
     * An index reported by a strip's adapter therefore points into the list that is previewed.
     */
    List<String> qualificationList = new ArrayList<>();
    List<String> environmentList = new ArrayList<>();
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_frag_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Arguments are null only if the fragment was created without getInstance. hospitalId then
        // stays null and is sent that way in every request.
        if (getArguments()!=null){
            hospitalId = getArguments().getString("hospitalId");
        }
        flHospTitleContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {// 布局完成后的回调

            /**
             * 记录标题区域展开时的高度
             */
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the height is recorded only at the first
                // layout, while the header is still expanded. Later layouts, after a collapse,
                // would record a smaller height.
                flHospTitleContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                 mHeight = flHospTitleContent.getHeight();
            }
        });

        // Only pull-to-refresh is used. The adapter is never paged, and onLoadMore does nothing.
        mHospMainXRecyclerView.setLoadingMoreEnabled(false);
        mHospMainXRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        final SpacesItemDecoration decoration = new SpacesItemDecoration(
                AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 4);
        mHospMainXRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(2);
        mHospMainXRecyclerView.setRefreshProgressStyle(22);
        mHospMainXRecyclerView.setLoadingMoreProgressStyle(2);
         // The adapter is built here with the empty mList. initData must run after this, because
         // it attaches the click listeners to mAdapter.
         mAdapter = new HospDtailMainAdapters(getContext(), mList);
        mHospMainXRecyclerView.setAdapter(mAdapter);
    }
    @Override
    public void initData() {
        super.initData();
        Log.i(TAG, "initData: "+hospitalId);
        // Each refresh, whether pulled or started in code, waits 500 ms on the main thread's
        // Handler before it sends the detail request.
        mHospMainXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshDatas();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // This starts the first load by running the onRefresh listener above, so the listener must
        // be set before this call.
        mHospMainXRecyclerView.refresh();

        // Each scroll delta (dx, dy) is passed to the host's scroll listener when one has been
        // set.
        mHospMainXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        mAdapter.setOnItemClickListener(new HospDtailMainAdapters.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View
                                             view, int position) {
                // Adapter positions are two ahead of the goods list. For example, position 2 opens
                // data.goods index 0, and position 5 opens index 3.
                IntentUtils.IntentToOtherGoodsDetial(getContext(),data.goods.get(position-2).goods_id,data.goods.get(position-2).goodsType,hospitalId,null);
            }
        });
        mAdapter.setMoreClickListener(new HospDtailMainAdapters.MoreProjectClickListener() {
            @Override
            public void onMoreClick() {

            }
        });

        mAdapter.setOnlabelClickListener(new HospDtailMainAdapters.labelClickListener() {
            @Override
            public void onItemClick(String labelName) {
                // Finds the category whose name equals the tapped label; the first match wins. If
                // nothing matches, classifyId keeps its previous value and the goods request still
                // runs.
                for (HospMainBean.GoodsclassifyBean goodsclassify : data.goodsclassify) {
                    if (goodsclassify.classify_name.equals(labelName)) {
                         classifyId = goodsclassify.classify_id;
                        break;
                    }
                }
                loadMoreData();
            }
        });

        mAdapter.setmDetailClickListener(new HospDtailMainAdapters.mHospDetailClickListener() {
            @Override
            public void onItemClicks() {

                // This expands the header. It shows viewHead, tells the host, scrolls the grid to
                // the top and fades the header views back in.
                if (viewHead.getVisibility() == View.INVISIBLE) {
                    viewHead.setVisibility(View.VISIBLE);
                }

                if (scrollTopListener!=null){
                    scrollTopListener.onScrolled();
                }
                mHospMainXRecyclerView.scrollToPosition(0);
                // One animation instance is started on all three views so that they fade in
                // together over 500 ms.
                AlphaAnimation alpha = new AlphaAnimation(0f, 1.0f);
                alpha.setDuration(500);
                llExpandMerge.startAnimation(alpha);
                mImageView.startAnimation(alpha);
                flHospTitleContent.startAnimation(alpha);
                // The toggle uses the height measured at the first layout. The collapse path in
                // onViewClicked makes the same toggle call with the same height.
                HiddenAnimUtils hiddenAnimUtils = HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent,mHeight);
                hiddenAnimUtils.toggle();
            }
        });

        mAdapter.setmHospTypeClickClickListener(new HospDtailMainAdapters.mHospTypeClickListener() {
            @Override
            public void onItemClicks(int id) {
                // The section id from the adapter is passed to the host unchanged.
                if (scrollTypeListener!=null){
                    scrollTypeListener.onScrolled(id);
                }
            }
        });
    }

    @OnClick({R.id.image,R.id.tv_project_num,R.id.tv_physician_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image:
                // The header image starts a collapse. It hides viewHead, fades the three header
                // views out over 490 ms and then toggles with the stored height.
                if (viewHead.getVisibility()==View.VISIBLE) {
                    viewHead.setVisibility(View.INVISIBLE);
                }
                AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);
                alpha.setDuration(490);
                llExpandMerge.startAnimation(alpha);
                mImageView.startAnimation(alpha);
                flHospTitleContent.startAnimation(alpha);
                HiddenAnimUtils hiddenAnimUtils = HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent,mHeight);
                hiddenAnimUtils.toggle();
                break;
            case R.id.tv_project_num:
                // The count views send fixed section ids to the host: 1 for the project count and
                // 2 for the physician count.
                if (scrollTypeListener!=null) {
                    scrollTypeListener.onScrolled(1);
                }
                break;
            case R.id.tv_physician_num:
                if (scrollTypeListener!=null) {
                    scrollTypeListener.onScrolled(2);
                }
                break;
        }
    }

    /**
     * Opens a full-screen, zoomable preview of the given URLs that starts at position. Tapping or
     * dragging closes it, and it shows a download button and a page indicator.
     */
    private void BigImgShow(List<String> mImageViewList, int position) {

        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;
        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;

        // The list and index come from showBigImg, so the preview starts at the tapped image of
        // the strip that was tapped.
        ImagePreview.getInstance().setContext(getContext()).setIndex(position).setImageList(mImageViewList)
                .setLoadStrategy(loadStrategy).setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true).setCloseIconResId(R.drawable.ic_action_close)           // 设置关闭按钮图片资源
                .setShowDownButton(true)                                     // 设置是否显示下载按钮
                .setDownIconResId(R.drawable.icon_download_new)                // 设置下载按钮图片资源
                .setShowIndicator(true)                                      // 设置是否显示页码指示器
                .setErrorPlaceHolder(R.drawable.load_failed)                 // 设置加载失败图
                // 设置图片点击监听
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                    }
                })

                // 设置图片长按监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                // 设置页面切换监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: ");
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: ");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.d(TAG, "onPageScrollStateChanged: ");
                    }
                })
                // 设置图加载进度监听
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        Log.d(TAG, "progress: " + progress);
                        // The library inflates its own progress layout. Its bar and text are
                        // looked up by id in the given view and show the percentage; for example,
                        // progress 42 sets the bar to 42 and the text to "42%".
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.sh_progress_view);
                        TextView progressView = (TextView) view.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressView.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {
                        Log.d(TAG, "finish: ");
                    }
                })

                // 开始预览
                .start();
    }

    /**
     * Sends the detail request. The parameters hold only hospitalId; the data field is those
     * parameters AES-encrypted with the request key, and the key field is that key RSA-encrypted
     * with the public key.
     */
    private void doRefreshDatas() {
        mProgressLayout.showContent();
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // A new request key is made for every request, so each call has its own data and key
            // pair.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/goods/getHospitalDetailIndex")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<HospMainBean>>() {
                        @Override
                        public BaseEntity<HospMainBean> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once. It is trimmed and parsed by Gson
                            // into the generic wrapper type, which TypeToken keeps despite
                            // erasure.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<HospMainBean>>() {
                            }.getType());
                        }
                        @Override
                        public void onResponse(BaseEntity<HospMainBean> entity) {

                            // Only the code "200" counts as success. data is stored even when it
                            // is null, but the views and adapter are updated only when it is not.
                            if (entity != null && entity.getCode().equals("200")) {
                                data = entity.getData();
                                // Clearing first keeps repeated refreshes from appending the same
                                // names twice.
                                goodsclassifys.clear();
                                if (entity.getData() != null) {
                                    for (int i = 0; i < entity.getData().goodsclassify.size(); i++) {
                                        goodsclassifys.add(entity.getData().goodsclassify.get(i).classify_name);
                                    }
                                    // The first category is passed as the selected label, or an
                                    // empty string when the list is empty.
                                    mAdapter.setDatas(entity.getData(), entity.getData().goods, goodsclassifys, goodsclassifys.isEmpty() ? "" : goodsclassifys.get(0));
                                    setData();
                                }
                                // refreshComplete is called on every path, so the pull-to-refresh
                                // indicator always stops.
                                mHospMainXRecyclerView.refreshComplete();

                            } else {
                                // On a non-200 code, the server's message is shown and a
                                // network-error view is set up with a retry action. Retry clears
                                // the names, redraws the adapter and calls refresh(), which runs
                                // doRefreshDatas again after the usual delay.
                                ToastUtils.showToast(getActivity(), entity.getMsg());
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mHospMainXRecyclerView.refresh();
                                    }
                                });
                                mHospMainXRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Only failures that were not cancelled show the retry view. A
                            // cancelled call shows nothing.
                            if (!call.isCanceled()){
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mHospMainXRecyclerView.refresh();
                                    }
                                });
                            }else {
                                call.cancel();
                            }
                            mHospMainXRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null data. It sends the details to the host activity first, then fills every
     * header view from them.
     */
    private void setData() {
        if (myListener!=null){
            myListener.sendValue(data);
        }

        tvEstablishedTitle.setText("成立时间  " + data.founded_time);

        tvTreatmentRoomNum.setText("   治疗室数量  " + data.getTreatment_room());

        tvHospArea.setText("医院面积  " + data.getHospital_area());

        tvOperatingRoomNum.setText("   手术室数量  " + data.getOperation_room());

        tvHospDepartmentContent.setText(data.getSection_introduction());
        tvHospIntroduceContent.setText(data.getHospital_introduction());
        tvHospName.setText(data.getHospital_name());

        // A null count is shown as 0. The number and its label are on separate lines; for example,
        // "12" is shown as "12\n" followed by the label.
        tvConsumeNum.setText(data.getOrderNumber() == null ? "0 \n 消费" : data.getOrderNumber() + "\n 消费");
        tvProjectNum.setText(data.getGoodstNumber() == null ? "0 \n 项目" : data.getGoodstNumber() + "\n 项目");
        tvPhysicianNum.setText(data.getDoctorsNumber() == null ? "0 \n 医生" : data.getDoctorsNumber() + "\n 医生");

        mStar.setStartTouchable(false);
        mStar.setStarCount(5);
        if (data.getScore()!=null) {
            // The score is halved and rounded half up. For example, "9" gives 4.5, which rounds to
            // 5 stars, and "7" gives 3.5, which rounds to 4.
            mStar.setStarMark(Math.round(Float.parseFloat(data.getScore()) / 2));
            mStar.setIntegerMark(true);
        }
        // The text uses the same rounding, and a null score shows as "0".
        tvJudgeNum.setText((data.getScore() == null ? 0 : Math.round(Float.parseFloat(data.getScore()) / 2)) + "分");

        // The door photo is loaded as a bitmap, center-cropped and then given 10dp rounded
        // corners, which are converted to pixels for this display.
        Glide.with(getContext()).load(data.getDoorway())
                .asBitmap().centerCrop().transform(new CornerTransform(getContext(), DensityUtil.dip2px(getContext(), 10)))
                .into(itemHospImg);

        // The lists are cleared and refilled, not replaced, so they stay the same objects that
        // showBigImg reads. New adapters are attached on each refresh.
        qualificationList.clear();
        qualificationList.addAll(data.getHospital_licence_Temp());
        practRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        practRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), qualificationList, 1));

        environmentList.clear();
        environmentList.addAll(data.getEnvironmental_science());
        environmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The last argument (1 for licences, 2 for environment) is the type that the strip's click
        // callback returns; showBigImg uses it to pick the list.
        environmentRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), environmentList,2));

        ((ImageViewListAdapter) environmentRecyclerView.getAdapter()).setOnItemClickListener(new ImageViewListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int
                    postion,int type) {
                showBigImg(postion,type);
            }
        });

        ((ImageViewListAdapter) practRecyclerView.getAdapter()).setOnItemClickListener(new ImageViewListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int
                    postion,int type) {
                showBigImg(postion,type);
            }
        });
    }

    private void showBigImg(int postion,int type) {
        // Type 1 selects the licence list. Any other value selects the environment list.
        if (type==1) {
            BigImgShow(qualificationList, postion);
        }else {
            BigImgShow(environmentList, postion);
        }
    }

    /**
     * 按所选分类请求医院项目列表
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("classifyId", classifyId);
        // Only the first page of ten items is ever requested for the selected category.
        params.put("pageNum", String.valueOf(1));
        params.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/goods/getHospitalGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsBean>>() {
                        @Override
                        public BaseListEntity<GoodsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsBean> entity) {
                            // On a "200" response with a non-null list, mList is cleared. When the
                            // new list has items, they are added and the adapter is given the
                            // refilled list.
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null) {
                                    mList.clear();
                                    if (entity.getData().size() != 0) {
                                        mList.addAll(entity.getData());
                                        mAdapter.setGoodData(mList);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(getContext(), entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Only cancelled calls are logged here. Other failures go no further
                            // than the base callback.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast to MyListener, so a host that does not implement it throws
        // ClassCastException here.
        myListener = (MyListener) getActivity();
    }
    private MyListener myListener;
    public interface MyListener {
        void sendValue(HospMainBean value);
    }

    /**
     * Set through setOnItemClickListener. It receives every grid scroll from the listener added in
     * initData.
     */
    addOnScrollListener scrollListener;
    public void setOnItemClickListener(addOnScrollListener listener) {
        this.scrollListener = listener;
    }
    public interface addOnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Notified when the adapter's detail click expands the header, before the grid scrolls to the
     * top.
     */
    addOnScrollTopListener scrollTopListener;
    public void addOnScrollTopListener(addOnScrollTopListener listener) {
        this.scrollTopListener = listener;
    }
    public interface addOnScrollTopListener {
        void onScrolled();
    }

    /**
     * Receives section ids: 1 and 2 from the count views, and the adapter's own id from its type
     * clicks.
     */
    addOnScrollTypeListener scrollTypeListener;
    public void addMyOnScrollTypeListener(addOnScrollTypeListener listener) {
        this.scrollTypeListener = listener;
    }
    public interface addOnScrollTypeListener {
        void onScrolled(int id);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
