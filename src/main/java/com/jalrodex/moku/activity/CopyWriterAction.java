/*
 * Loads copywriting entries for the signed-in user and shows them in a pull-to-refresh list. A
 * refresh runs on start and on each pull: it serializes the user id and NowndeId into JSON, asks
 * the API service, then fills the list with a new adapter or shows the server's message. A short
 * tip reports success or an empty result and fades out after a delay. Each refresh path ends by
 * calling the list's f() method.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.CopyWriteListAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.CopyWriteIn;
import com.jalrodex.moku.model.CopyWriteResult;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.util.SafeAsyncTask;

public class CopyWriterAction extends MokuBaseActivity {

    @BindView(R.id.copy_list)
    PullToRefreshListView copyList;

    @BindView(R.id.copy_update_tips)
    TextView tipText;

    /**
     * Holds the request task for the current refresh and is set back to null in onFinally.
     */
    SafeAsyncTask<CopyWriteResult> copywriteGet;


    /**
     * Sent as nodeId in every request. It starts at -1 and is only read in this class.
     */
    public long NowndeId =-1L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showActionBar("创意文案");

        // The layout must be set before ButterKnife.bind, because binding looks up copy_list and
        // copy_update_tips in the inflated views.
        setContentView(R.layout.moku_copywirter_main);
        ButterKnife.bind(this);

        copyRefreshListInit();
    }

    /**
     * Registers the pull listener and then loads at once, so the list fills without a first pull.
     */
    private void copyRefreshListInit() {
        copyList.setOnRefreshListener(new PullToRefreshBase.d<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                RefreshCopyWriteList();
            }
        });
        RefreshCopyWriteList();
    }

    /**
     * Builds a new task on every call and stores it in copywriteGet. call() builds the request,
     * and the callbacks update the views.
     */
    final void RefreshCopyWriteList(){
        copywriteGet = new SafeAsyncTask<CopyWriteResult>() {
            @Override
            public CopyWriteResult call() throws Exception {
               // The user id comes from the login session singleton at the moment of each request.
               CopyWriteIn cw = new CopyWriteIn();
                cw.uid = LoginSessionClient.getInstance().getLoginUid();
                cw.nodeId = NowndeId;

               // the request is sent as the serialized CopyWriteIn
               return RestClient.getInstance().getApiService().getCopyWrite(new Gson().toJson(cw));
            }
            @Override
            protected void onSuccess(CopyWriteResult copyWriteResult) throws Exception {
                super.onSuccess(copyWriteResult);
                // A null message is the success path. Otherwise the message is shown as a toast
                // and the list is left as it was.
                if(copyWriteResult.message == null){
                    // A non-empty result shows the success tip for 1500 ms before the fade starts.
                    if(copyWriteResult!= null && copyWriteResult.text != null && copyWriteResult.text.size()>0) {
                        tipText.setText("更新成功");
                        tipText.setVisibility(View.VISIBLE);
                        tipText.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                animHideRefreshTips();
                            }
                        }, 1500);
                    }
                    // An empty result shows the no-entries tip instead, with the same 1500 ms
                    // delay.
                    if(copyWriteResult.text.size() == 0){
                        tipText.setText("当前没有任何文案信息");
                        tipText.setVisibility(View.VISIBLE);
                        tipText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animHideRefreshTips();
                            }
                        }, 1500);
                    }

                    ((ListView) copyList.getRefreshableView()).setAdapter(new CopyWriteListAdapter(getContext() , new CopyWriteListAdapter.CopyWriteListWrappedAdapter(copyWriteResult) ));

                }else{
                    Toast.makeText(getContext(), copyWriteResult.message, Toast.LENGTH_LONG).show();
                }

                // end the pull-to-refresh state
                copyList.f();
            }
            @Override
            protected void onException(Exception e) throws RuntimeException {

                super.onException(e);

                // The exception text is shown and the refresh is ended, so the list stops waiting.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                copyList.f();
            }
            @Override
            protected void onFinally() throws RuntimeException {
                    super.onFinally();
                copywriteGet = null;
            }

        };

        copywriteGet.execute();
    }
    /**
     * Fades the tip from opacity 1 to 0 over 500 ms. Setting it to GONE at the end keeps it
     * hidden, since the alpha returns to 1 once the animation ends.
     */
    final void  animHideRefreshTips(){
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tipText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tipText.startAnimation(alphaAnimation);

    }

}
