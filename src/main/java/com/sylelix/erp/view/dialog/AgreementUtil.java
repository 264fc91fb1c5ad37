/*
 * Runs the first-run agreement flow. showAgreement wires the buttons of the shared
 * AgreementFragment: the two links open bundled HTML pages in WebViewActivity, accepting saves
 * consent flags and moves on to LoginActivity after a delay, and refusing opens a second
 * confirmation dialog. That refusal dialog either goes back to showAgreement or exits the app, so
 * the user moves between the two dialogs until one choice is made. Neither dialog can be cancelled
 * by touching outside it, so only its buttons close it.
 */
package com.sylelix.erp.view.dialog;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.listener.OnNoDoubleClickListener;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.SpUtils2;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.activity.WebViewActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

public class AgreementUtil {
    public static void showAgreement(final FragmentActivity context) {
        // The fragment is shared, so the listener set here replaces any earlier one, and the "1"
        // argument only counts when the fragment is first created.
        AgreementFragment.getInstance("1")
                .setConvertListener(new AgreementFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_agreement1).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                // Each link starts WebViewActivity with the asset page's file URL
                                // in the "agreement" extra and leaves the dialog open underneath.
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("agreement", "file:///android_asset/agreement1.html");
                                context.startActivity(intent);
                            }
                        });
                        holder.getView(R.id.tv_agreement2).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("agreement", "file:///android_asset/agreement2.html");
                                context.startActivity(intent);
                            }
                        });
                        holder.getView(R.id.btn_ok).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                // The flags are saved before anything else, so acceptance is
                                // recorded even if the delayed step below never runs.
                                SpUtils2.put(context, "agreement", true);
                                SpUtils2.put(context, "doInit", true);
                                dialog.dismiss();
                                // 使用Handler的postDelayed()使程序延迟Ns执行
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // isLogin is read through SpUtils, not SpUtils2 where the
                                        // agreement flags were written. Either branch starts
                                        // LoginActivity.
                                        boolean b = (boolean) SpUtils.get(context, "isLogin", false);
                                        if (b) {
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                        } else {
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                        }
                                        // Finishing the host activity after starting the next one
                                        // takes it off the back stack.
                                        context.finish();
                                        // Clearing the listener drops the anonymous classes that
                                        // capture context, so the shared fragment no longer refers
                                        // to the finished activity.
                                        AgreementFragment.getInstance("1").setConvertListener(null);
                                    }
                                }, 1500);  //1.5秒
                            }
                        });
                        holder.getView(R.id.btn_no).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                // The refusal prompt is a separate NiceDialog, not the shared
                                // fragment. It is shown before this dialog is dismissed.
                                showRefuseDialog(context);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)
                .setMargin(50)
                .setOutCancel(false)
                .setAnimStyle(R.style.Animation_Design_BottomSheetDialog)
                .show(context.getSupportFragmentManager());
    }

    /**
     * Builds a new NiceDialog on each call. Its buttons use plain click listeners rather than
     * OnNoDoubleClickListener.
     */
    private static void showRefuseDialog(final FragmentActivity context) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_title_msg)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows the shared agreement fragment again with a newly wired
                                // listener, so the user can still accept.
                                showAgreement(context);
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refusing a second time exits through the application object. The
                                // dismiss after it runs only if exitApp returns.
                                MyApplication.getInstance().exitApp();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)
                .setMargin(50)
                .setOutCancel(false)
                .setAnimStyle(R.style.Animation_Design_BottomSheetDialog)
                .show(context.getSupportFragmentManager());
    }

}
