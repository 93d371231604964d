/*
 * Builds an on-screen keyboard by inflating the keyboard layout, looking up forty-seven key views
 * in it, attaching the layout as this view's only child and giving every key a click listener. All
 * listeners share one KeyboardKeyHandler created with this view, and each carries a number from 0
 * to 23. Keys are split between IndexedClickListener and SecondaryClickListener, so a key is told
 * apart by the pair of listener class and number rather than by the number alone. Callers register
 * an Integer callback through onKeyListener, which can be set or replaced at any point after
 * construction.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.settings.IptvUtilsKt;

import app.playback.IndexedClickListener;
import app.playback.KeyboardKeyHandler;
import app.playback.SecondaryClickListener;

import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Only the two-argument constructor exists, which is the form layout inflation calls, so the
 * keyboard can be declared in XML; code creating it directly passes an AttributeSet that may be
 * null.
 */
public final class OldKeyboardView extends FrameLayout {
    /**
     * Passed as the defStyleAttr argument of the FrameLayout constructor; zero means no theme
     * attribute is consulted for default styling, so only attrs and the view's own defaults apply.
     */
    public static final int INITIAL_VALUE = 0;
    public static int classInit;
    /**
     * Callback taking an Integer, stored as-is by the setter and read back through the getter;
     * null, the starting value, means no callback is registered. The field is also public, so it
     * can be assigned without the setter.
     */
    @Nullable
    public Function1<? super Integer, Unit> onKeyListener;
    
    public OldKeyboardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, INITIAL_VALUE);
        // Inflating with a null parent returns the layout's own root without applying its
        // layout_width and layout_height; addView below then gives it FrameLayout's default
        // parameters, which fill this view in both directions.
        View root = IptvUtilsKt.inflaterFor(this).inflate(R.layout.keyboard, null, false);
        // Every lookup runs before addView, so a single missing key throws from requireView and
        // the constructor ends before anything is attached or any listener is set. The casts
        // assume each id names a TextView, or an IconView for backspace and space; a different
        // widget type gives a ClassCastException.
        TextView btn0 = (TextView) requireView(root, R.id.btn0);
        TextView btn1 = (TextView) requireView(root, R.id.btn1);
        TextView btn2 = (TextView) requireView(root, R.id.btn2);
        TextView btn3 = (TextView) requireView(root, R.id.btn3);
        TextView btn4 = (TextView) requireView(root, R.id.btn4);
        TextView btn5 = (TextView) requireView(root, R.id.btn5);
        TextView btn6 = (TextView) requireView(root, R.id.btn6);
        TextView btn7 = (TextView) requireView(root, R.id.btn7);
        TextView btn8 = (TextView) requireView(root, R.id.btn8);
        TextView btn9 = (TextView) requireView(root, R.id.btn9);
        TextView btnA = (TextView) requireView(root, R.id.btn_a);
        TextView btnAt = (TextView) requireView(root, R.id.btn_at);
        TextView btnB = (TextView) requireView(root, R.id.btn_b);
        IconView btnBackspace = (IconView) requireView(root, R.id.btn_backspace);
        TextView btnC = (TextView) requireView(root, R.id.btn_c);
        TextView btnClear = (TextView) requireView(root, R.id.btn_clear);
        TextView btnComma = (TextView) requireView(root, R.id.btn_comma);
        TextView btnD = (TextView) requireView(root, R.id.btn_d);
        TextView btnDash = (TextView) requireView(root, R.id.btn_dash);
        TextView btnDone = (TextView) requireView(root, R.id.btn_done);
        TextView btnDot = (TextView) requireView(root, R.id.btn_dot);
        TextView btnE = (TextView) requireView(root, R.id.btn_e);
        TextView btnExclamation = (TextView) requireView(root, R.id.btn_exclamation);
        TextView btnF = (TextView) requireView(root, R.id.btn_f);
        TextView btnG = (TextView) requireView(root, R.id.btn_g);
        TextView btnH = (TextView) requireView(root, R.id.btn_h);
        TextView btnI = (TextView) requireView(root, R.id.btn_i);
        TextView btnJ = (TextView) requireView(root, R.id.btn_j);
        TextView btnK = (TextView) requireView(root, R.id.btn_k);
        TextView btnL = (TextView) requireView(root, R.id.btn_l);
        TextView btnM = (TextView) requireView(root, R.id.btn_m);
        TextView btnN = (TextView) requireView(root, R.id.btn_n);
        TextView btnO = (TextView) requireView(root, R.id.btn_o);
        TextView btnP = (TextView) requireView(root, R.id.btn_p);
        TextView btnQ = (TextView) requireView(root, R.id.btn_q);
        TextView btnQuestion = (TextView) requireView(root, R.id.btn_question);
        TextView btnR = (TextView) requireView(root, R.id.btn_r);
        TextView btnS = (TextView) requireView(root, R.id.btn_s);
        IconView btnSpace = (IconView) requireView(root, R.id.btn_space);
        TextView btnStar = (TextView) requireView(root, R.id.btn_star);
        TextView btnT = (TextView) requireView(root, R.id.btn_t);
        TextView btnU = (TextView) requireView(root, R.id.btn_u);
        TextView btnV = (TextView) requireView(root, R.id.btn_v);
        TextView btnW = (TextView) requireView(root, R.id.btn_w);
        TextView btnX = (TextView) requireView(root, R.id.btn_x);
        TextView btnY = (TextView) requireView(root, R.id.btn_y);
        TextView btnZ = (TextView) requireView(root, R.id.btn_z);
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // here.
        addView((ConstraintLayout) root);
        // One handler instance backs all listeners, and passing this lets it reach this view,
        // including its public onKeyListener field.
        KeyboardKeyHandler handler = new KeyboardKeyHandler(this);
        // Numbers 0 to 22 each appear once with IndexedClickListener and once with
        // SecondaryClickListener on different keys, for example 0 on btn0 and btnA, and 5 on btnJ
        // and btn1. Changing either the number or the class can therefore make two keys share the
        // same pair.
        btn0.setOnClickListener(new IndexedClickListener(0, handler));
        btn1.setOnClickListener(new SecondaryClickListener(5, handler));
        btn2.setOnClickListener(new IndexedClickListener(11, handler));
        btn3.setOnClickListener(new SecondaryClickListener(16, handler));
        btn4.setOnClickListener(new SecondaryClickListener(20, handler));
        btn5.setOnClickListener(new IndexedClickListener(21, handler));
        btn6.setOnClickListener(new SecondaryClickListener(21, handler));
        btn7.setOnClickListener(new IndexedClickListener(22, handler));
        btn8.setOnClickListener(new SecondaryClickListener(22, handler));
        // 23 is the only number with a single listener, IndexedClickListener on btn9.
        btn9.setOnClickListener(new IndexedClickListener(23, handler));
        btnA.setOnClickListener(new SecondaryClickListener(0, handler));
        btnB.setOnClickListener(new IndexedClickListener(1, handler));
        btnC.setOnClickListener(new SecondaryClickListener(1, handler));
        btnD.setOnClickListener(new IndexedClickListener(2, handler));
        btnE.setOnClickListener(new SecondaryClickListener(2, handler));
        btnF.setOnClickListener(new IndexedClickListener(3, handler));
        btnG.setOnClickListener(new SecondaryClickListener(3, handler));
        btnH.setOnClickListener(new IndexedClickListener(4, handler));
        btnI.setOnClickListener(new SecondaryClickListener(4, handler));
        btnJ.setOnClickListener(new IndexedClickListener(5, handler));
        btnK.setOnClickListener(new IndexedClickListener(6, handler));
        btnL.setOnClickListener(new SecondaryClickListener(6, handler));
        btnM.setOnClickListener(new IndexedClickListener(7, handler));
        btnN.setOnClickListener(new SecondaryClickListener(7, handler));
        btnO.setOnClickListener(new IndexedClickListener(8, handler));
        btnP.setOnClickListener(new SecondaryClickListener(8, handler));
        btnQ.setOnClickListener(new IndexedClickListener(9, handler));
        btnR.setOnClickListener(new SecondaryClickListener(9, handler));
        btnS.setOnClickListener(new IndexedClickListener(10, handler));
        btnT.setOnClickListener(new SecondaryClickListener(10, handler));
        btnU.setOnClickListener(new SecondaryClickListener(11, handler));
        btnV.setOnClickListener(new IndexedClickListener(12, handler));
        btnW.setOnClickListener(new SecondaryClickListener(12, handler));
        btnX.setOnClickListener(new IndexedClickListener(13, handler));
        btnY.setOnClickListener(new SecondaryClickListener(13, handler));
        btnZ.setOnClickListener(new IndexedClickListener(14, handler));
        btnDot.setOnClickListener(new SecondaryClickListener(14, handler));
        btnComma.setOnClickListener(new IndexedClickListener(15, handler));
        btnQuestion.setOnClickListener(new SecondaryClickListener(15, handler));
        btnDash.setOnClickListener(new IndexedClickListener(16, handler));
        btnExclamation.setOnClickListener(new IndexedClickListener(17, handler));
        btnStar.setOnClickListener(new SecondaryClickListener(17, handler));
        btnAt.setOnClickListener(new IndexedClickListener(18, handler));
        btnBackspace.setOnClickListener(new SecondaryClickListener(18, handler));
        btnDone.setOnClickListener(new IndexedClickListener(19, handler));
        btnClear.setOnClickListener(new SecondaryClickListener(19, handler));
        btnSpace.setOnClickListener(new IndexedClickListener(20, handler));
    }

    // Looks up a child view of the inflated layout and fails if the layout lacks it.
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName expands the id into its full package:type/entry name, so the message
            // names the missing key, for example ending in id/btn_q, instead of showing a bare
            // integer.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnKeyListener() {
        // The stored type is Function1<? super Integer, Unit>; this cast narrows it to
        // Function1<Integer, Unit> without a runtime check. Callers can still pass any Integer to
        // the result, since the wildcard means the stored function accepts one. Returns null when
        // no callback is set.
        return (Function1<Integer, Unit>) onKeyListener;
    }

    public final void setOnKeyListener(@Nullable Function1<? super Integer, Unit> listener) {
        // Only one callback is kept, so a new listener replaces the previous one, and passing null
        // clears it.
        onKeyListener = listener;
    }
}
