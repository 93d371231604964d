/*
 * Packs three untyped objects and an integer into a Runnable so one action can be posted and run
 * later. run() switches on type and casts framework, window and data to whatever its branch needs,
 * so a caller must pair each type with objects of the matching classes or the cast throws
 * ClassCastException. Branch 2 fills the guide's program detail views and starts a channel logo
 * load, and the default branch hands a target either a Canceled IOException or a response.
 */
package app.player4;

import android.content.Context;
import android.widget.ImageView;

import app.binding.EpgItemBinding;
import app.data.DataUtilsKt;
import app.guide.GuideFragment;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.io.IOException;

import nf.h_2$a_2$a;

public final class DispatchRunnable implements Runnable {
    public final Object framework;
    public final Object data;

    public final Object window;

    /**
     * Selects the branch in run(): 0, 1 and 2 have their own cases and every other value takes the
     * default one.
     */
    public final int type;

    /**
     * Arguments arrive as framework, window, data, which is not the field order, so the second
     * argument lands in window and the third in data.
     */
    public DispatchRunnable(Object framework, Object window, Object data, int type) {
        int type1=type;
        this.framework = framework;
        this.window = window;
        this.data = data;
        this.type = type1;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((m3.q0_2)  this.framework).c.j0(((l6.p_2.a_2)  this.window).e(), (o4.n_2.b_2)  this.data);
                break;
            case 1: {
                e5.o_2.a_2 dispatcher = (e5.o_2.a_2) this.framework;
                m3.g0_2 format = (m3.g0_2) this.window;
                p3.i_2 evaluation = (p3.i_2) this.data;
                dispatcher.b.D();
                dispatcher.b.r(format, evaluation);
                break;
            }
            case 2: {
                // Fills the program details view for the selected channel.
                GuideFragment fragment = (GuideFragment) this.framework;
                // A null channel or program does not throw: the name, time, title and description
                // views then get null text, and a null channel gives the logo request a null URL.
                Channel channel = (ChannelResult) this.window;
                Program program = (Program) this.data;
                xb.l_2.f(fragment, "this$0");
                EpgItemBinding binding = fragment.getBinding();
                binding.txtChannelName.setText(channel != null ? channel.getName() : null);
                binding.txtStartTime.setText(android.support.v4.media.c_2.d("Starts at : ")
                        .append(program != null ? DataUtilsKt.formatTime(program.getStart(), fragment.getViewModel().getTimeFormat()) : null).toString());
                binding.txtTime.setText(program != null ? DataUtilsKt.formatProgramTime(program) : null);
                binding.txtTitle.setText(program != null ? program.getTitle() : null);
                binding.txtDescription.setText(program != null ? program.getDescription() : null);
                ImageView logoView = binding.imgChannelLogo;
                xb.l_2.e(logoView, "imgChannelLogo");
                String logoUrl = channel != null ? channel.getLogo() : null;
                m2.g_2 imageLoader = androidx.appcompat.widget.a0_2.g(logoView, "context");
                Context context = logoView.getContext();
                xb.l_2.e(context, "context");
                w2.g_2.a_2 requestBuilder = new w2.g_2.a_2(context);
                requestBuilder.c = logoUrl;
                requestBuilder.e(logoView);
                requestBuilder.d(200, 140);
                imageLoader.a(requestBuilder.a());
                break;
            }
            default: {
                h_2$a_2$a callback = (h_2$a_2$a) this.framework;
                nf.d_2 target = (nf.d_2) this.window;
                nf.a0_2 response = (nf.a0_2) this.data;
                // Exactly one of target's two methods runs: a, with an IOException whose message
                // is Canceled, when j.a() on the outer instance is true, otherwise b with the
                // response object.
                if (callback.this$0.j.a()) {
                    target.a(callback.this$0, new IOException("Canceled"));
                } else {
                    target.b(callback.this$0, response);
                }
                break;
            }
        }
    }
}
