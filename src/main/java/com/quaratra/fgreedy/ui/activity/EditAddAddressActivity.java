/*
 * Lets the user add or edit a delivery address made up of contact name, phone, a three-level area
 * from a picker dialog, a detail line and a default flag. initData prefills the form from a passed
 * UserAddressBean. The picker loads each level of areas through AsyncGetData, while cityList and
 * cityId record the chosen names and ids by level. Submitting validates the fields, and
 * AsyncPostData sends them to a save or an edit endpoint picked by the "type" extra. Both requests
 * encrypt their parameters with AES under a fresh random 16-character key and send that key
 * RSA-encrypted beside it. After a successful save the activity finishes 400 ms later.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GetCityDean;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserAddressBean;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地址编辑
 */
public class EditAddAddressActivity extends BaseAppCompatActivity {

    View viewHead;
    EditText etContactsName;
    EditText etContactsPhone;
    EditText etAdd;
    SwitchView switchBtn;
    TextView tvEditAddCity;
    TextView btnWithdrawPic;

    private final String TAG = "EditAddAddressActivity";
    /**
     * Alphabet for request keys: 26 upper-case letters, 26 lower-case letters and 10 digits, 62
     * characters in all.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    /**
     * Comma-separated area ids, taken either from the prefilled address or from a completed
     * three-level pick, and sent as "addressIds".
     */
    private String cityIds;
    //省  市  区  选中的名字
    private ArrayList cityList;
    /**
     * Area ids kept at the same positions as the names in cityList; both lists are cleared when a
     * full pick is taken, when the dialog is closed, or when tab 0 is reselected.
     */
    private ArrayList cityId;
    /**
     * Created lazily in showAddDialog and set to null each time it is dismissed, so the next open
     * builds a fresh dialog.
     */
    private AreaPickerView areaPickerView;

    /**
     * When "state" is set, this same object is handed to setResult in initData. The extras added
     * after a successful save therefore travel with the result when finish runs.
     */
    private Intent intent;
    /**
     * "0" saves a new address and "1" edits an existing one; with any other value, including null,
     * AsyncPostData returns without sending anything.
     */
    private String type;
    private String url;
    UserAddressBean userAddress;
    /**
     * Server id of the address being edited; it is sent only when it is non-empty.
     */
    private String userAddressId;
    /**
     * When it is non-empty, result code 6537 is set up front, before any save happens.
     */
    private String state;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("编辑地址");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // This is null when adding a new address, and the form then starts empty.
        userAddress = getIntent().getParcelableExtra("UserAddress");
        type = getIntent().getStringExtra("type");
        state= getIntent().getStringExtra("state");
        cityList = new ArrayList();
        cityId = new ArrayList();
        intent = new Intent();
        if (!TextUtils.isEmpty(state)){
            intent = new Intent();
            setResult(6537, intent);
        }
        if (userAddress != null) {
            etContactsName.setText(userAddress.getUser_name());
            etContactsPhone.setText(userAddress.getUser_phone());
            tvEditAddCity.setText(userAddress.getAddress_area());
            etAdd.setText(userAddress.getAddress_detail());
            // Keeping the stored ids means a save without reopening the picker still sends the
            // original area ids alongside the prefilled area text.
            cityIds = userAddress.getAddress_ids();
            userAddressId = userAddress.getUser_address_id();
        }

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * The area text view opens the picker. The submit button checks name, phone, area and detail
     * in that order, shows a toast for the first one that is empty and stops there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_add_city:
                showAddDialog();
                break;
            case R.id.btn_withdraw_pic:
                String etName = etContactsName.getText().toString().trim();
                String etPhone = etContactsPhone.getText().toString().trim();
                String tvCity = tvEditAddCity.getText().toString().trim();
                String etAddress = etAdd.getText().toString().trim();

                // The text was already trimmed, so a field holding only spaces counts as empty
                // here.
                if (TextUtils.isEmpty(etName) || etName.equals("")) {
                    ToastUtils.showToast(this, "请填写您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone) || etPhone.equals("")) {
                    ToastUtils.showToast(this, "请填写您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(tvCity) || tvCity.equals("")) {
                    ToastUtils.showToast(this, "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress) || etAddress.equals("")) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }
                // Disabled to stop a second submit while the request is in flight; it is enabled
                // again only on a network error or when the server rejects the save.
                btnWithdrawPic.setEnabled(false);
                AsyncPostData(etName, etPhone, tvCity, etAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the existing dialog or creates one, shows it, then loads the top level of areas by
     * sending no addressId with request code 0.
     */
    private void showAddDialog() {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        AsyncGetData(areaPickerView.getAddressSelector(), null, 0);
        // The close icon throws away the partial pick and drops the dialog, so the next open
        // starts from an empty selection.
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityList.clear();
                cityId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position) {
                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);
                if (areaPickerView != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                    if (cityList.size() < 3) {
                        // ArrayList.add with an index needs tabPosition to be no greater than the
                        // current size, otherwise it throws IndexOutOfBoundsException.
                        cityList.add(tabPosition, city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition, city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                        AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                    }
                    if (cityList.size() == 3) {
                        // The list's toString form is "[A, B, C]". After StringUtils.strip with
                        // "[]", the ids stay as "1, 2, 3" with their separators, while the display
                        // text has its commas removed and becomes "A B C".
                        String strip = StringUtils.strip(cityList.toString(), "[]");
                        cityIds = StringUtils.strip(cityId.toString(), "[]");
                        tvEditAddCity.setText(strip.replace(",", ""));
                        Log.i(TAG, "itemClick: " + cityIds + "  ==========  " + strip.replace(",", ""));
                        // Clearing both lists and nulling the dialog resets the pick, so reopening
                        // starts again at the top level.
                        cityList.clear();
                        cityId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }
            }
        });
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Returning to tab 0 discards the whole pick. Any other tab removes only the entry
                // at its own index, then reloads that tab's list using the tab's id.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityId.remove(tab.getIndex());
                }
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityId.toString() + " =====  " + tab.getIndex());
                if (null != selector)
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId(), tab.getIndex());
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open picker from staying attached to the window of an activity
        // that has been destroyed.
        if (areaPickerView != null) {
            areaPickerView.dismiss();
            areaPickerView = null;
        }
    }

    /**
     * Builds 16 characters, each drawn from the 62-character alphabet by SecureRandom, which gives
     * about 16 × 5.95 ≈ 95 bits of randomness. A new key is made for every request.
     */
    private static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A null addressId sends an empty map and asks for the top-level areas; otherwise it asks for
     * the children of that area. requestCode is the picker tab index: codes 0 to 2 all fill the
     * selector the same way, and any other value is ignored.
     */
    private void AsyncGetData(final AddressSelector addressSelector, String addressId, int requestCode) {
        Map<String, String> map = new HashMap<>();
        if (null != addressId)
            map.put("addressId", addressId);
        // If key generation or encryption throws, the catch below only prints the stack trace and
        // no request is sent.
        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://mall.example/app/genericClass/searchArea")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GetCityDean>>() {
                        @Override
                        public BaseListEntity<GetCityDean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            // TypeToken keeps the generic element type, which Gson cannot learn
                            // from a plain class object because of type erasure.
                            BaseListEntity<GetCityDean> bean = gson.fromJson(json, new TypeToken<BaseListEntity<GetCityDean>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GetCityDean> getCityDeanBaseListEntity) {
                            // A response with null data leaves the picker's current list
                            // unchanged.
                            if (getCityDeanBaseListEntity.getData() != null) {
                                switch (requestCode) {
                                    case 0:
                                        addressSelector.setCities((ArrayList) getCityDeanBaseListEntity.getData());
                                        break;
                                    case 1:
                                        addressSelector.setCities((ArrayList) getCityDeanBaseListEntity.getData());
                                        break;
                                    case 2:
                                        addressSelector.setCities((ArrayList) getCityDeanBaseListEntity.getData());
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from the form values, the stored cityIds and the switch state, where "1"
     * means default address and "0" means not default.
     */
    private void AsyncPostData(final String etName, final String etPhone, final String tvCity, final String etAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userName", etName);
        map.put("userPhone", etPhone);
        if (null != userAddressId && !userAddressId.equals(""))
            map.put("userAddressId", userAddressId);
        map.put("addressIds", cityIds);
        map.put("addressArea", tvCity);
        map.put("addressDetail", etAddress);
        if (switchBtn.isOpened()) {
            map.put("defaultType", "1");
        } else {
            map.put("defaultType", "0");
        }
        if (null != type && type.equals("0")) {
            url = "/app/goods/saveUserAddress";
        } else if (null != type && type.equals("1")) {
            url = "/app/goods/editUserAddress";
        } else {
            return;
        }
        Log.i(TAG, "保存地址 传值 AsyncPostData: " + URLBuilder.format(map));
        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://mall.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity bean = gson.fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(final NormalEntity homeBaseDean) {
                            // Success is the string code "200"; anything else, including a null
                            // body, takes the failure branch.
                            if (null != homeBaseDean && homeBaseDean.getCode().equals("200")) {

                                // The toast below is shown right away, and finish runs 400 ms
                                // later after the submitted values are copied into the result
                                // extras.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (intent!=null){
                                            intent.putExtra("etName", etName);
                                            intent.putExtra("etPhone", etPhone);
                                            intent.putExtra("tvCity", tvCity);
                                            intent.putExtra("etAddress", etAddress);
                                        }
                                        finish();
                                    }
                                },400);
                                ToastUtils.showToast(EditAddAddressActivity.this, "地址保存成功");
                            } else {
                                // let the user correct the input and submit again
                                btnWithdrawPic.setEnabled(true);
                                if (homeBaseDean != null) {
                                    ToastUtils.showToast(EditAddAddressActivity.this, homeBaseDean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            // A network failure re-enables submit so the user can try again.
                            btnWithdrawPic.setEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
