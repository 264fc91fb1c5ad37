/*
 * Shows one sign record, passed in as the serializable "data" extra, on a detail screen. initView
 * fills the person, position, remark, date and time views from the record. Tapping the position
 * opens LocationReviewActivity with a BDLocation built from the record's coordinates and a text
 * label. onCreate binds the annotated view fields through ButterKnife. Every pause sets a reload
 * flag on the application singleton.
 */
package com.sylelix.erp.view.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.view.activity.LocationReviewActivity;
import com.sylelix.erp.view.widget.PressableTextView;

public class SignDetailActivity extends MySwipeBackActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sign_person)
    TextView tvSignPerson;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_sign_position)
    TextView tvSignPosition;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_numtotal)
    TextView tvNumtotal;
    /**
     * Record read from the intent. It stays null when the intent or extra is missing, and then
     * every view except the title keeps its layout default.
     */
    SignRecordListActivity.SignRecordAppListModel.RowsBean rowsBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_detail;
    }

    @Override
    protected void initView() {

        tvTitle.setText("打卡详情");
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (SignRecordListActivity.SignRecordAppListModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                tvSignPerson.setText(rowsBean.getEmpName());
                tvSignPosition.setText(rowsBean.getSignPosition());
                tvSignPosition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        BDLocation mLocation = new BDLocation();
                        // PositionY becomes the latitude and PositionX the longitude. Both must
                        // parse as decimal strings, or parseDouble throws when the view is tapped.
                        mLocation.setLatitude(Double.parseDouble(rowsBean.getPositionY()));
                        mLocation.setLongitude(Double.parseDouble(rowsBean.getPositionX()));
                        // The sign date is reformatted to year-month-day and the sign time to
                        // hour-minute-second, so each field contributes only its own part to the
                        // label.
                        String ymd = DateUtils.getYMDHMByPattern(rowsBean.getSignDate(),"yyyy-MM-dd");
                        String hms = DateUtils.getYMDHMByPattern(rowsBean.getSignTime(),"HH:mm:ss");
                        // The label goes in the BDLocation time field. It holds the name, the
                        // date, a space, the time and the weekday from dateToWeek2, then one of
                        // two suffixes chosen by whether fillNumber is blank.
                        if (BaseActivity.isBlank(rowsBean.getFillNumber())) {
                            mLocation.setTime(rowsBean.getEmpName()+ymd+" "+hms+DateUtils.dateToWeek2(ymd)+"打卡");
                        } else {
                            mLocation.setTime(rowsBean.getEmpName()+ymd+" "+hms+DateUtils.dateToWeek2(ymd)+"补卡");
                        }
                        // BDLocation is Parcelable, so it travels in the bundle under the key
                        // "mLocation".
                        bundle.putParcelable("mLocation", mLocation);
                        openActivity(LocationReviewActivity.class, bundle);

                    }
                });
                editRemark.setText(rowsBean.getRemark());
                // The counter shows the remark length against 200; a 12-character remark shows
                // "12/200".
                tvNumtotal.setText(rowsBean.getRemark().length()+"/200");
                String signDate = rowsBean.getSignDate();
                // The date is shown only when the string splits on spaces into exactly two parts.
                // The first part gets its weekday appended. A value with no space, or with two or
                // more spaces, leaves the view unchanged.
                if (signDate != null && signDate.contains(" ")) {
                    String[] split = signDate.split(" ");
                    if (split != null && split.length == 2) {
                        tvSignDate.setText(split[0] + DateUtils.dateToWeek2(split[0]));
                    }
                }
                String signTime = rowsBean.getSignTime();
                // This uses the same two-part split as the date, but shows the second part, the
                // clock time.
                if (signTime != null && signTime.contains(" ")) {
                    String[] split = signTime.split(" ");
                    if (split != null && split.length == 2) {
                        tvSignTime.setText(split[1]);
                    }
                }
            }


        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the back-icon click handler to this activity's views
        // after the base onCreate. The returned Unbinder is not kept.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on finish, setting the shared preActivityReLoadData flag
        // to true.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }


    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Returning true asks the base class for dark status-bar text.
        return true;
    }
}
