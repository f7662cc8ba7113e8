/*
 * Shows the signed-in user's avatar, nickname, balance and bonus, and sends taps on its rows to
 * the wallet, info-publishing and web publishing screens. On each onResume it asks the presenter
 * for account data, using the phone number of the user held by UserInfoManager. The presenter
 * answers through setSuccessData, which keeps both returned entities in fields, saves the vid to
 * shared preferences and fills the views. The publishing row reads those fields, so it only opens
 * after that callback has run.
 */
package com.drabetro.zswz.ui.center;

import android.view.View;
import android.widget.Toast;

import com.drabetro.wdt.ui.MyWalletActivity;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityUserInfoBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.WdtUserEntity;
import com.drabetro.zswz.entity.WdtUserLoginEntity;
import com.drabetro.zswz.presenter.UserInfoPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoPresenter.View> implements UserInfoPresenter.View, View.OnClickListener
{
	private ActivityUserInfoBinding mBinding;

	private WdtUserEntity wdtUserEntity;
	private WdtUserLoginEntity wdtUserLoginEntity;

	@Override
	protected void initViews ()
	{
		mBinding = ActivityUserInfoBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		// Runs after setContentView, so the status bar is tinted with the same theme color as the
		// title bar below.
		initStatusBar();

		mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());

		mBinding.titleBar.llBack.setOnClickListener(this);
		mBinding.meLlWallet.setOnClickListener(this);
		mBinding.meLlReportinfor.setOnClickListener(this);
		mBinding.informationLlReport.setOnClickListener(this);
	}

	@Override
	public void onResume ()
	{
		super.onResume();
		// Loading on every resume, not once in initViews, means values changed on screens opened
		// from here show up again on return.
		loadData();
	}

	private void loadData ()
	{
		LoginEntity loginEntity = UserInfoManager.getUser();
		mPresenter.getWdtUserLogin(loginEntity.userphone);
	}

	@Override
	public void onClick (View v)
	{
		switch (v.getId())
		{
			case R.id.ll_back:
				finish();
				break;
			case R.id.me_ll_wallet:
				MyWalletActivity.actionStart(mContext);
				break;
			case R.id.me_ll_reportinfor:
				com.drabetro.wdt.ui.PublishInfoActivity.actionStart(mContext);
				break;
			case R.id.information_ll_report:
				// Blocks the tap when data has not arrived yet (entity still null) or when the
				// certification flag is anything but the string "1", such as "0" or an empty
				// value.
				if (wdtUserEntity == null || !wdtUserEntity.getData().getIs_certified().equals("1"))
				{
					Toast.makeText(mContext, "请先认证", Toast.LENGTH_LONG).show();
					return;
				}
				// wdtUserLoginEntity is assigned together with wdtUserEntity in setSuccessData, so
				// passing the check above means its vid can be read here and appended as the query
				// parameter; mode is passed as "0".
				UserWebActivity.actionStart(mContext, "发布登报", "http://paper.example/lsbshtml/publish_newspaper.html?vid=" + wdtUserLoginEntity.getData().getVid(), "0");
				break;
			default:
				break;

		}
	}

	@Override
	protected void initStatusBar ()
	{
		try
		{
			// Any exception from the status bar helpers is swallowed, so the screen still opens
			// with the default status bar.
			StatusBarUtil.setColorForSwipeBack(UserInfoActivity.this, ColorUtils.getThemeColor(), 0);
			StatusBarUtil.StatusBarLightMode(UserInfoActivity.this, false);
		} catch (Exception e)
		{
		}
	}

	@Override
	protected Class<UserInfoPresenter> getPresenterClass ()
	{
		return UserInfoPresenter.class;
	}

	@Override
	protected Class<UserInfoPresenter.View> getViewClass ()
	{
		return UserInfoPresenter.View.class;
	}

	@Override
	public void setSuccessData (WdtUserEntity wdtUserEntity, WdtUserLoginEntity wdtUserLoginEntity)
	{
		this.wdtUserEntity = wdtUserEntity;
		this.wdtUserLoginEntity = wdtUserLoginEntity;
		// The vid is stored under the key "vid" before the views are filled, so it is saved even
		// if a later view update throws.
		SharedPreferencesHelper.getInstance().put("vid", wdtUserLoginEntity.getData().getVid());
		HImageLoader.loadHeadImage(UserInfoActivity.this, wdtUserEntity.getData().getLogo(), mBinding.ivHead);
		mBinding.tvNickName.setText(wdtUserEntity.getData().getNickname());
		mBinding.tvBalance.setText("余额：¥" + wdtUserEntity.getData().getCredit());
		mBinding.tvBonus.setText("赏银：¥" + wdtUserEntity.getData().getGold());
	}
}
