/*
 * Runs a four-digit PIN screen whose PIN, security question and answer live in shared preferences.
 * With a stored PIN it checks the typed digits and opens the album in private mode; without one it
 * has the PIN typed twice and then asks for a question and answer. A text watcher on the hidden
 * input field mirrors each digit into four boxes and, at the fourth digit, acts on the flags
 * isInput, isAgain and isUpdate. The click callback saves a new PIN, shows the stored question,
 * and checks its answer to start a reset. A wrong entry flashes red for half a second, then clears
 * the boxes.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPasswordBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import xiangce.facai.lanpu.R;

public class PasswordActivity extends BaseAc<ActivityPasswordBinding> {

    /**
     * Static, read in isPasswordRight and handed to MyAlbumActivity.fileName when the PIN matches.
     */
    public static String fileName = "";
    /**
     * First entry of a PIN being set, held so the second entry can be compared against it.
     */
    private String password = "";
    /**
     * True after the first four digits of a new PIN, so the next four are treated as the
     * confirmation.
     */
    private boolean isAgain = false;
    /**
     * True only during the 500 ms error flash; the watcher ignores text changes meanwhile so the
     * red boxes stay in place.
     */
    private boolean isError = false;
    /**
     * Set after a correct security answer, so a confirmed PIN is saved at once instead of leading
     * to the question form.
     */
    private boolean isUpdate = false;
    /**
     * True when a PIN exists and four digits should be verified rather than set.
     */
    private boolean isInput = false;

    /**
     * Emptying the field also fires the text watcher with length 0, which highlights a box again.
     */
    private void inputAgain() {
        mDataBinding.etPasswordInput.setText("");
        mDataBinding.tvPassword1.setText("");
        mDataBinding.tvPassword2.setText("");
        mDataBinding.tvPassword3.setText("");
        mDataBinding.tvPassword4.setText("");
        mDataBinding.tvPassword1.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.tvPassword2.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.tvPassword3.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.tvPassword4.setBackgroundResource(R.drawable.shape_password_off);
    }

    /**
     * Marks all boxes red and shows the error text, then clears everything after 500 ms.
     */
    private void inputError() {
        mDataBinding.tvPassword1.setBackgroundResource(R.drawable.shape_password_error);
        mDataBinding.tvPassword2.setBackgroundResource(R.drawable.shape_password_error);
        mDataBinding.tvPassword3.setBackgroundResource(R.drawable.shape_password_error);
        mDataBinding.tvPassword4.setBackgroundResource(R.drawable.shape_password_error);
        isError = true;
        mDataBinding.tvPasswordError.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isError is cleared before inputAgain, so the watcher handles the emptied field
                // normally.
                isError = false;
                mDataBinding.tvPasswordError.setVisibility(View.GONE);
                inputAgain();
            }
        }, 500);
    }

    /**
     * Compares the typed digits with the stored "myPassword", which defaults to an empty string
     * and so matches no four-digit entry. On a match it opens the album in non-public mode and
     * finishes, so Back does not return here.
     */
    private void isPasswordRight() {
        String myPassword = SPUtil.getString(mContext, "myPassword", "");
        String password = mDataBinding.etPasswordInput.getText().toString();
        if (!myPassword.equals(password)) {
            inputError();
        } else {
            MyAlbumActivity.isPublic = false;
            MyAlbumActivity.fileName = fileName;
            startActivity(MyAlbumActivity.class);
            finish();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // 返回
        mDataBinding.ivPasswordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPasswordUpend.setOnClickListener(this);
        mDataBinding.tvPasswordSave.setOnClickListener(this);
        mDataBinding.tvPasswordRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Picks the mode from the stored flag: with a PIN, the reset link is shown and input is
        // verified; without one, input sets a new PIN.
        if(SPUtil.getBoolean(mContext, "isHavePassword", false)){
            mDataBinding.tvPasswordTitle.setText(R.string.pass_word_title1);
            mDataBinding.tvPasswordTip.setText(R.string.please_input_password);
            mDataBinding.tvPasswordUpend.setVisibility(View.VISIBLE);
            isInput = true;
        }else{
            mDataBinding.tvPasswordTitle.setText(R.string.pass_word_title2);
            mDataBinding.tvPasswordTip.setText(R.string.please_set_password);
            mDataBinding.tvPasswordUpend.setVisibility(View.GONE);
            isInput = false;
        }

        mDataBinding.etPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isError) return;
                // Each length stars the box just filled and highlights the next. Backspace works
                // through the same cases: going from 3 to 2 runs case 2, which clears box 3 and
                // highlights it.
                switch (s.length()) {
                    case 0:
                        mDataBinding.tvPassword1.setText("");
                        mDataBinding.tvPassword2.setBackgroundResource(R.drawable.shape_password_on);
                        break;
                    case 1:
                        mDataBinding.tvPassword1.setText("*");
                        mDataBinding.tvPassword2.setText("");
                        mDataBinding.tvPassword1.setBackgroundResource(R.drawable.shape_password_off);
                        mDataBinding.tvPassword2.setBackgroundResource(R.drawable.shape_password_on);
                        break;
                    case 2:
                        mDataBinding.tvPassword2.setText("*");
                        mDataBinding.tvPassword3.setText("");
                        mDataBinding.tvPassword2.setBackgroundResource(R.drawable.shape_password_off);
                        mDataBinding.tvPassword3.setBackgroundResource(R.drawable.shape_password_on);
                        break;

                    case 3:
                        mDataBinding.tvPassword3.setText("*");
                        mDataBinding.tvPassword4.setText("");
                        mDataBinding.tvPassword3.setBackgroundResource(R.drawable.shape_password_off);
                        mDataBinding.tvPassword4.setBackgroundResource(R.drawable.shape_password_on);
                        break;
                    case 4:
                        mDataBinding.tvPassword4.setText("*");
                        mDataBinding.tvPassword4.setBackgroundResource(R.drawable.shape_password_off);
                        // Verify mode: the fourth digit triggers the check immediately.
                        if (isInput) {
                            isPasswordRight();
                        } else {
                            if (isAgain) {
                                // Confirmation mismatch. The return skips inputAgain because the
                                // delayed error handler clears the boxes itself.
                                if (!password.equals(mDataBinding.etPasswordInput.getText().toString())) {
                                    inputError();
                                    return;
                                } else {
                                    // First-time setup. The return skips inputAgain, so the field
                                    // keeps the confirmed digits for the Save click to read.
                                    if(!isUpdate){
                                        mDataBinding.llPasswordInput.setVisibility(View.GONE);
                                        mDataBinding.llPasswordSetProblem.setVisibility(View.VISIBLE);
                                        mDataBinding.tvPasswordSave.setVisibility(View.VISIBLE);
                                        isAgain = false;
                                        mDataBinding.tvPasswordTip.setText(R.string.please_input_password);
                                        return;
                                    }else{
                                        // Reset path: stores the confirmed PIN directly, keeps the
                                        // existing question and answer, and switches back to
                                        // verify mode.
                                        SPUtil.putString(mContext, "myPassword", password );
                                        mDataBinding.tvPasswordUpend.setVisibility(View.VISIBLE);
                                        mDataBinding.tvPasswordRight.setVisibility(View.GONE);
                                        mDataBinding.tvPasswordTitle.setText(R.string.pass_word_title1);
                                        mDataBinding.tvPasswordTip.setText(R.string.please_input_password);
                                        isUpdate = false;
                                        isAgain = false;
                                        isInput = true;
                                    }

                                }
                            } else {
                                // First entry: stored, then cleared by inputAgain below so the PIN
                                // can be typed again.
                                password = mDataBinding.etPasswordInput.getText().toString();
                                isAgain = true;
                                mDataBinding.tvPasswordTip.setText(R.string.please_again_password);
                            }
                            // Reached after the first entry or after a reset is saved; either way
                            // the boxes start empty for the next entry.
                            inputAgain();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvPasswordSave:
                // Still holds the confirmed four digits, because the setup branch of the watcher
                // left the field uncleared.
                String password = mDataBinding.etPasswordInput.getText().toString();
                String problem = mDataBinding.etPasswordProblem.getText().toString();
                String answer = mDataBinding.etPasswordAnswer.getText().toString();
                // Without an answer the password could never be reset, so none is saved.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(R.string.please_input_answer);
                    break;
                }
                // Writes all four keys together, then switches the screen to verify mode with
                // empty boxes.
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                SPUtil.putString(mContext, "myPassword", password);
                SPUtil.putString(mContext, "myProblem", problem);
                SPUtil.putString(mContext, "myAnswer", answer);
                ToastUtils.showShort(R.string.set_password_suc);
                mDataBinding.llPasswordInput.setVisibility(View.VISIBLE);
                mDataBinding.llPasswordSetProblem.setVisibility(View.GONE);
                mDataBinding.tvPasswordSave.setVisibility(View.GONE);
                mDataBinding.tvPasswordUpend.setVisibility(View.VISIBLE);
                mDataBinding.tvPasswordTip.setText(R.string.please_input_password);
                inputAgain();
                isInput = true;
                break;
            // Starts a reset by hiding the PIN boxes and showing the stored question with an
            // answer field.
            case R.id.tvPasswordUpend:
                mDataBinding.llPasswordInput.setVisibility(View.GONE);
                mDataBinding.llPasswordCheckProblem.setVisibility(View.VISIBLE);
                mDataBinding.tvPasswordUpend.setVisibility(View.GONE);
                mDataBinding.tvPasswordRight.setVisibility(View.VISIBLE);
                mDataBinding.tvPasswordProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
                break;
            case R.id.tvPasswordRight:
                String myAnswer = mDataBinding.etPasswordCheckAnswer.getText().toString();
                if (TextUtils.isEmpty(myAnswer)) {
                    ToastUtils.showShort(R.string.please_input_answer);
                } else {
                    // A match clears isInput and isAgain and sets isUpdate, so the next two
                    // entries set a new PIN that is saved straight away.
                    if(myAnswer.equals(SPUtil.getString(mContext, "myAnswer", ""))){
                        mDataBinding.llPasswordInput.setVisibility(View.VISIBLE);
                        mDataBinding.llPasswordCheckProblem.setVisibility(View.GONE);
                        mDataBinding.tvPasswordRight.setVisibility(View.GONE);
                        mDataBinding.tvPasswordTitle.setText(R.string.pass_word_title2);
                        mDataBinding.tvPasswordTip.setText(R.string.please_set_password);
                        isUpdate = true;
                        isAgain = false;
                        isInput = false;
                        // Returns focus to the hidden field so the new digits go into it.
                        mDataBinding.etPasswordInput.requestFocus();
                    }else{
                        ToastUtils.showShort(R.string.answer_error);
                    }
                }
                break;
        }
    }
}
