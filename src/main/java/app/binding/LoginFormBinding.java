/*
 * Holds final references to every view of a form rooted at a MotionLayout, including the Facebook
 * LoginButton and Material TextInputLayouts, plus two mutable fields left for later assignment.
 * The single constructor copies its 62 parameters into the 62 final fields strictly by position.
 * The parameter names and the field names differ, so only their order links them. getRoot returns
 * the MotionLayout passed first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

import selsano.view.common.components.core.GradientTextView;

public final class LoginFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the root that getRoot returns; the four other MotionLayouts, motionI to motionL, are
     * never returned as root.
     */
    public final MotionLayout motionRoot;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    /**
     * imageD to imageK take iconA to iconH, so each field letter runs three ahead of its parameter
     * letter: iconA fills imageD and iconH fills imageK.
     */
    public final AppCompatImageView imageD;

    public final AppCompatImageView imageE;

    public final AppCompatImageView imageF;

    public final AppCompatImageView imageG;

    public final AppCompatImageView imageH;

    public final AppCompatImageView imageI;

    public final AppCompatImageView imageJ;

    public final AppCompatImageView imageK;

    /**
     * buttonL, buttonM and buttonN take submitOne, submitTwo and signupButton, in that order.
     */
    public final AppCompatButton buttonL;

    public final AppCompatButton buttonM;

    public final AppCompatButton buttonN;

    /**
     * checkboxO to checkboxQ take checkOne to checkThree in order.
     */
    public final AppCompatCheckBox checkboxO;

    public final AppCompatCheckBox checkboxP;

    public final AppCompatCheckBox checkboxQ;

    /**
     * layoutR to layoutW take containerOne to containerSix in order.
     */
    public final ConstraintLayout layoutR;

    public final ConstraintLayout layoutS;

    public final ConstraintLayout layoutT;

    public final ConstraintLayout layoutU;

    public final ConstraintLayout layoutV;

    public final ConstraintLayout layoutW;

    /**
     * The input letters wrap around: inputX, inputY and inputZ take inputOne to inputThree, then
     * inputA, inputB and inputC take inputFour to inputSix. So inputA is the fourth input field,
     * not the first.
     */
    public final AppCompatEditText inputX;

    public final AppCompatEditText inputY;

    public final AppCompatEditText inputZ;

    public final AppCompatEditText inputA;

    public final AppCompatEditText inputB;

    public final AppCompatEditText inputC;

    /**
     * This Facebook SDK LoginButton is stored from fbButton. It is an ordinary view here, and
     * nothing in this class registers callbacks on it.
     */
    public final LoginButton facebookLoginButton;

    /**
     * imageLargeE to imageLargeH take placeholderOne to placeholderFour in order.
     */
    public final AppCompatImageView imageLargeE;

    public final AppCompatImageView imageLargeF;

    public final AppCompatImageView imageLargeG;

    public final AppCompatImageView imageLargeH;

    public final MotionLayout motionI;

    public final MotionLayout motionJ;

    public final MotionLayout motionK;

    public final MotionLayout motionL;

    /**
     * inputLayoutM to inputLayoutP are Material TextInputLayouts taken from layoutInputOne to
     * layoutInputFour; they are separate from titleView, which the constructor never sets.
     */
    public final TextInputLayout inputLayoutM;

    public final TextInputLayout inputLayoutN;

    public final TextInputLayout inputLayoutO;

    public final TextInputLayout inputLayoutP;

    /**
     * Gradient and plain text fields are interleaved: textOne fills gradientTextQ, labelOne fills
     * textR, textTwo fills gradientTextS, labelTwo to labelFour fill textT to textV, and textThree
     * fills gradientTextW.
     */
    public final GradientTextView gradientTextQ;

    public final AppCompatTextView textR;

    public final GradientTextView gradientTextS;

    public final AppCompatTextView textT;

    public final AppCompatTextView textU;

    public final AppCompatTextView textV;

    public final GradientTextView gradientTextW;

    /**
     * buttonX takes submitThree, which sits between textThree and labelFive in the parameter list.
     */
    public final AppCompatButton buttonX;

    /**
     * textY to textG0 take labelFive to labelThirteen in order; the letters wrap from Z to A0, so
     * textA0 holds labelSeven.
     */
    public final AppCompatTextView textY;

    public final AppCompatTextView textZ;

    public final AppCompatTextView textA0;

    public final AppCompatTextView textB0;

    public final AppCompatTextView textC0;

    public final AppCompatTextView textD0;

    public final AppCompatTextView textE0;

    public final AppCompatTextView textF0;

    public final AppCompatTextView textG0;

    /**
     * buttonH0 takes submitFour, and textI0 and textJ0 follow from labelFourteen and labelFifteen.
     */
    public final AppCompatButton buttonH0;

    public final AppCompatTextView textI0;

    public final AppCompatTextView textJ0;

    /**
     * The forgot-password mail field's box and its error text, which ClickListener kind 15 resets
     * (normal background, error hidden). No builder of this binding sets them.
     */
    public TextInputLayout titleView;

    /**
     * This field is not final and the constructor does not set it, so it stays null until code
     * holding the binding assigns it; any read before that gets null.
     */
    public AppCompatTextView secondaryView;

    /**
     * Many neighbouring parameters share a type, such as the six AppCompatEditTexts and the runs
     * of AppCompatTextViews. Arguments swapped at a call site therefore still compile and silently
     * fill the wrong fields.
     */
    public LoginFormBinding(
            MotionLayout rootMotion,
            AppCompatButton btnOne,
            AppCompatButton btnTwo,
            AppCompatImageView iconA,
            AppCompatImageView iconB,
            AppCompatImageView iconC,
            AppCompatImageView iconD,
            AppCompatImageView iconE,
            AppCompatImageView iconF,
            AppCompatImageView iconG,
            AppCompatImageView iconH,
            AppCompatButton submitOne,
            AppCompatButton submitTwo,
            AppCompatButton signupButton,
            AppCompatCheckBox checkOne,
            AppCompatCheckBox checkTwo,
            AppCompatCheckBox checkThree,
            ConstraintLayout containerOne,
            ConstraintLayout containerTwo,
            ConstraintLayout containerThree,
            ConstraintLayout containerFour,
            ConstraintLayout containerFive,
            ConstraintLayout containerSix,
            AppCompatEditText inputOne,
            AppCompatEditText inputTwo,
            AppCompatEditText inputThree,
            AppCompatEditText inputFour,
            AppCompatEditText inputFive,
            AppCompatEditText inputSix,
            LoginButton fbButton,
            AppCompatImageView placeholderOne,
            AppCompatImageView placeholderTwo,
            AppCompatImageView placeholderThree,
            AppCompatImageView placeholderFour,
            MotionLayout motionOne,
            MotionLayout motionTwo,
            MotionLayout motionThree,
            MotionLayout motionFour,
            TextInputLayout layoutInputOne,
            TextInputLayout layoutInputTwo,
            TextInputLayout layoutInputThree,
            TextInputLayout layoutInputFour,
            GradientTextView textOne,
            AppCompatTextView labelOne,
            GradientTextView textTwo,
            AppCompatTextView labelTwo,
            AppCompatTextView labelThree,
            AppCompatTextView labelFour,
            GradientTextView textThree,
            AppCompatButton submitThree,
            AppCompatTextView labelFive,
            AppCompatTextView labelSix,
            AppCompatTextView labelSeven,
            AppCompatTextView labelEight,
            AppCompatTextView labelNine,
            AppCompatTextView labelTen,
            AppCompatTextView labelEleven,
            AppCompatTextView labelTwelve,
            AppCompatTextView labelThirteen,
            AppCompatButton submitFour,
            AppCompatTextView labelFourteen,
            AppCompatTextView labelFifteen
    ) {
        motionRoot = rootMotion;
        primaryButton = btnOne;
        secondaryButton = btnTwo;
        imageD = iconA;
        imageE = iconB;
        imageF = iconC;
        imageG = iconD;
        imageH = iconE;
        imageI = iconF;
        imageJ = iconG;
        imageK = iconH;
        buttonL = submitOne;
        buttonM = submitTwo;
        buttonN = signupButton;
        checkboxO = checkOne;
        checkboxP = checkTwo;
        checkboxQ = checkThree;
        layoutR = containerOne;
        layoutS = containerTwo;
        layoutT = containerThree;
        layoutU = containerFour;
        layoutV = containerFive;
        layoutW = containerSix;
        inputX = inputOne;
        inputY = inputTwo;
        inputZ = inputThree;
        inputA = inputFour;
        inputB = inputFive;
        inputC = inputSix;
        facebookLoginButton = fbButton;
        imageLargeE = placeholderOne;
        imageLargeF = placeholderTwo;
        imageLargeG = placeholderThree;
        imageLargeH = placeholderFour;
        motionI = motionOne;
        motionJ = motionTwo;
        motionK = motionThree;
        motionL = motionFour;
        inputLayoutM = layoutInputOne;
        inputLayoutN = layoutInputTwo;
        inputLayoutO = layoutInputThree;
        inputLayoutP = layoutInputFour;
        gradientTextQ = textOne;
        textR = labelOne;
        gradientTextS = textTwo;
        textT = labelTwo;
        textU = labelThree;
        textV = labelFour;
        gradientTextW = textThree;
        buttonX = submitThree;
        textY = labelFive;
        textZ = labelSix;
        textA0 = labelSeven;
        textB0 = labelEight;
        textC0 = labelNine;
        textD0 = labelTen;
        textE0 = labelEleven;
        textF0 = labelTwelve;
        textG0 = labelThirteen;
        buttonH0 = submitFour;
        textI0 = labelFourteen;
        textJ0 = labelFifteen;
    }

    @Override
    public View getRoot() {
        // Returns motionRoot, the first constructor argument; the two mutable fields have no
        // effect on it.
        return motionRoot;
    }
}
