/*
 * Screens subclass this with their binding class as the direct type argument, because onCreate
 * reads that argument by reflection to build the binding. mDataBinding and mContext are set before
 * initView and initData run, so both hooks may use them. showDialog and dismissDialog share one
 * lazily built dialog and its text view, and both post their work to the main thread.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: inflates the layout of onCreate(), makes its binding, then calls initView
 * and initData. Clicks passed as `this` end in onClickCallback / onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Set in onCreate just before setContentView; it is null until then and can be used from
     * initView onward.
     */
    public DB mDataBinding;
    public Context mContext;
    private Dialog mDialog;
    private TextView mDialogText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, and this same view is bound below and then
        // set as the content view.
        View root = LayoutInflater.from(this).inflate(onCreate(), null);
        // The binding class is the type argument of the subclass; its "Impl" maps the views.
        Class<?> clz = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // For a type argument of ActivityHomeBinding this loads ActivityHomeBindingImpl and
            // calls its (DataBindingComponent, View) constructor with a null component. A missing
            // Impl class or constructor ends in the RuntimeException below, and the screen fails
            // to start.
            mDataBinding = (DB) Class.forName(clz.getName() + "Impl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        setContentView(root);
        mContext = this;
        initView();
        initData();
    }

    /**
     * This is the layout resource id. It differs from the framework's onCreate(Bundle) by its
     * parameters, so the two methods do not clash.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * The default does nothing; subclasses override it and switch on view.getId().
     */
    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child-view clicks go to the same callback as item clicks, so a subclass can tell them
        // apart only by the view passed in.
        onItemClickCallback(adapter, view, position);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    // A plain, non-cancelable text dialog; editor callbacks may call it off the main thread.
    public void showDialog(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on first use and then reused, so later calls only change its
                // text.
                if (mDialog == null) {
                    mDialogText = new TextView(BaseAc.this);
                    // This is 24dp in pixels; on a density of 2.0 it gives 48.
                    int pad = (int) (24 * getResources().getDisplayMetrics().density);
                    mDialogText.setPadding(pad, pad, pad, pad);
                    mDialog = new Dialog(BaseAc.this);
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(mDialogText);
                    // The dialog is not cancelable, so only dismissDialog closes it.
                    mDialog.setCancelable(false);
                }
                mDialogText.setText(text);
                // show() is skipped when the dialog is already visible, so repeated calls just
                // replace the text.
                if (!mDialog.isShowing()) mDialog.show();
            }
        });
    }

    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This does nothing if showDialog was never called; the dialog object is kept for
                // the next showDialog.
                if (mDialog != null) mDialog.dismiss();
            }
        });
    }
}
