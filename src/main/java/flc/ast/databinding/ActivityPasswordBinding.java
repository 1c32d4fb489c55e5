/*
 * Gives the PIN screen's code direct references to its views, grouped into three LinearLayout
 * panels: the input panel, the panel for setting a security question and the panel for checking
 * one. Four EditTexts hold the typed PIN, question and answers. Four numbered TextViews and the
 * tip, error, right, save, title, upend and problem texts complete the screen. A subclass finds
 * each view in the inflated layout and passes it in, and the constructor stores each one in a
 * final field after setting up ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the PIN screen: the input panel and the two security-question panels.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText etPasswordAnswer;
    @NonNull
    public final EditText etPasswordCheckAnswer;
    @NonNull
    public final EditText etPasswordInput;
    @NonNull
    public final EditText etPasswordProblem;
    @NonNull
    public final ImageView ivPasswordBack;
    /**
     * The three panels are separate views, so the screen's code decides which one shows. Nothing
     * here links their visibility.
     */
    @NonNull
    public final LinearLayout llPasswordInput;
    @NonNull
    public final LinearLayout llPasswordSetProblem;
    @NonNull
    public final LinearLayout llPasswordCheckProblem;
    /**
     * Numbered one to four by name only; which one maps to which position depends on the layout
     * and the code that uses them.
     */
    @NonNull
    public final TextView tvPassword1;
    @NonNull
    public final TextView tvPassword2;
    @NonNull
    public final TextView tvPassword3;
    @NonNull
    public final TextView tvPassword4;
    @NonNull
    public final TextView tvPasswordTip;
    @NonNull
    public final TextView tvPasswordError;
    @NonNull
    public final TextView tvPasswordRight;
    @NonNull
    public final TextView tvPasswordSave;
    @NonNull
    public final TextView tvPasswordTitle;
    @NonNull
    public final TextView tvPasswordUpend;
    @NonNull
    public final TextView tvPasswordProblem;

    /**
     * Twenty views are taken by position. The EditTexts, LinearLayouts and TextViews each come as
     * a run of one type, so a slip within a run, such as swapping etPasswordAnswer and
     * etPasswordCheckAnswer, compiles but mixes up the answer fields.
     */
    public ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText etPasswordAnswer
        , EditText etPasswordCheckAnswer
        , EditText etPasswordInput
        , EditText etPasswordProblem
        , ImageView ivPasswordBack
        , LinearLayout llPasswordInput
        , LinearLayout llPasswordSetProblem
        , LinearLayout llPasswordCheckProblem
        , TextView tvPassword1
        , TextView tvPassword2
        , TextView tvPassword3
        , TextView tvPassword4
        , TextView tvPasswordTip
        , TextView tvPasswordError
        , TextView tvPasswordRight
        , TextView tvPasswordSave
        , TextView tvPasswordTitle
        , TextView tvPasswordUpend
        , TextView tvPasswordProblem
    ) {
        // ViewDataBinding gets the binding component, root and observable-field count before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etPasswordAnswer = etPasswordAnswer;
        this.etPasswordCheckAnswer = etPasswordCheckAnswer;
        this.etPasswordInput = etPasswordInput;
        this.etPasswordProblem = etPasswordProblem;
        this.ivPasswordBack = ivPasswordBack;
        this.llPasswordInput = llPasswordInput;
        this.llPasswordSetProblem = llPasswordSetProblem;
        this.llPasswordCheckProblem = llPasswordCheckProblem;
        this.tvPassword1 = tvPassword1;
        this.tvPassword2 = tvPassword2;
        this.tvPassword3 = tvPassword3;
        this.tvPassword4 = tvPassword4;
        this.tvPasswordTip = tvPasswordTip;
        this.tvPasswordError = tvPasswordError;
        this.tvPasswordRight = tvPasswordRight;
        this.tvPasswordSave = tvPasswordSave;
        this.tvPasswordTitle = tvPasswordTitle;
        this.tvPasswordUpend = tvPasswordUpend;
        this.tvPasswordProblem = tvPasswordProblem;
    }
}
