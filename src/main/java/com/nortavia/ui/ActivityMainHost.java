/*
 * Hosts a single-task demo screen that shows one bitmap on two stacked image views, keeps a
 * scrolling text log, and runs image commands that arrive as new intents. onCreate fills the
 * shared viewHolder with the views, and log and onNewIntent read them back, so onCreate must run
 * first. Each command checks its file names against the work directory, then loads files or passes
 * the names on, and posts a task to the main image view to run later on the UI thread. Touch
 * events start a stepped vibration.
 */
package com.nortavia.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.p2p.ui.SACActivitySingleTask;

import unnamed.ClickListener;
import unnamed.BitmapPostTask;
import unnamed.JsScope;
import unnamed.BitmapUtil;
import unnamed.Logger3;
import unnamed.VibratorHolder;
import unnamed.ViewPostTask;
import unnamed.ImageFrameAnimator;
import unnamed.ImageBlendTask;
import unnamed.ImageLayoutTask;
import unnamed.LayerTouchListener;

import vip.psou.pchat.R;

public class ActivityMainHost extends SACActivitySingleTask implements Runnable
{

    /**
     * onCreate stores the main and layer images, the log text and the scroll view here; log and
     * onNewIntent cast them back, so a mismatched view type fails there with ClassCastException.
     */
    public final JsScope viewHolder = new JsScope(3, false);

    /**
     * Resolves the name against the relative work directory and normalizes it; for example
     * a/../b.png becomes work/b.png and passes, while ../x becomes x and fails.
     */
    private static boolean isInWorkDir( String name )
    {
        if( name == null )
        {
            // A null name counts as inside the work directory.
            return true;
        }
        try
        {
            Path root = Paths.get("work");
            // An absolute name replaces the root on resolve, so /etc/x gives a path that does not
            // start with work and is refused.
            return root.resolve(name).normalize().startsWith(root);
        }
        catch( InvalidPathException e )
        {
            // Names the default file system cannot parse are refused instead of letting the
            // exception escape.
            return false;
        }
    }

    @Override
    public final int initViews()
    {
        ClickListener listener = new ClickListener(this, 5);
        findViewById(buttonId)
            .setOnClickListener(listener);
        super.initViews();
        return 0;
    }

    /**
     * Appends one line, scrolls down by a single line height so the new text stays in view, then
     * queues a task on the main image view to run later on the UI thread.
     */
    public final void log( String text )
    {
        JsScope viewHolder = this.viewHolder;
        TextView  tv_log = (TextView) viewHolder.logText;
        tv_log.append(text + "\n");
        ScrollView sv_log = (ScrollView) viewHolder.logScroll;
        sv_log.scrollBy(0, tv_log.getLineHeight());
        ImageView iv_main = (ImageView) viewHolder.mainImage;
        iv_main
                .post(new ViewPostTask(this, 3));
    }

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ouhe_activity_main_v1);
        setTitleText("Demo 实验室");

        JsScope viewHolder = this.viewHolder;

        // 初始化代码
        viewHolder.mainImage = (ImageView) findViewById(R.id.iv_main);

        {
            viewHolder.layerImage = (ImageView) findViewById(R.id.iv_layer);
        }

        // 基础组件显示
        {
            viewHolder.logText = (TextView) findViewById(R.id.tv_log);
            viewHolder.logScroll = (ScrollView) findViewById(R.id.sv_log);
        }

        final Bitmap stardb = BitmapUtil.loadBitmap("temp/054.png");
        // Draws a 2000 by 2000 radial gradient, opaque black at the centre fading to transparent
        // at radius 1000, into a separate bitmap.
        final Bitmap stardb2 = Bitmap.createBitmap(2000, 2000,
                Bitmap.Config.ARGB_8888);
        {
            final Bitmap b_1 = stardb2;
            Canvas canvas = new Canvas(b_1);
            Paint paint = new Paint();
            int colors[] =
                    { 0xff000000, Color.TRANSPARENT };
            {
                GradientDrawable g = new GradientDrawable();
                g.setShape(GradientDrawable.RECTANGLE);
                g.setColors(colors);
                g.setGradientType(GradientDrawable.RADIAL_GRADIENT);// 设置渐变的形状
                g.setGradientRadius(1000f);
                g.setSize(2000, 2000);// 决定大小
                g.setBounds(0, 0, 2000, 2000);
                g.draw(canvas);
                canvas.save();
                canvas.restore();
            }
        }

        {
            ImageView iv_main = (ImageView) viewHolder.mainImage;
            iv_main.setScaleType(ImageView.ScaleType.FIT_XY);

            iv_main.setImageBitmap(stardb);

            ImageView iv_layer = (ImageView) viewHolder.layerImage;
            iv_layer.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_layer.setImageBitmap(stardb);
            // The layer starts fully transparent over the main image, so it receives touches
            // without being seen; its touch listener gets the same bitmap.
            iv_layer.setAlpha(0.00f);

            {
                iv_layer.setOnTouchListener(new LayerTouchListener(this, stardb));
            }
        }

        initViews();
    }

    @Override
    public final void onNewIntent( Intent intent )
    {
        super.onNewIntent(intent);
        // Only intents with this action are handled; any other intent just goes through the base
        // class.
        if( "ouhe.v1.ide.action".equals(intent.getAction()) )
        {
            logger.log("命令");
            final String cmd = intent.getStringExtra("cmd");
            log(cmd);
            // The command is logged before the null check, so a missing cmd shows in the log as
            // the text null.
            if( cmd == null )
            {
                return;
            }
            final ImageView iv_main = (ImageView) viewHolder.mainImage;
            if( cmd.equals("fix_elf") )
            {
                String base = intent.getStringExtra("base");
                log(base);
                // Every branch rejects names that leave the work directory before it builds a
                // work/ path.
                if( !isInWorkDir(base) )
                {
                    return;
                }
                base = "work/" + base;
                final Bitmap bitmap = BitmapUtil.loadBitmap(base);
                iv_main.post(new BitmapPostTask(this, bitmap, 2, false));
            }
            else if( cmd.equals("xor_whiteblack") )
            {
                String mask = intent.getStringExtra("mask");
                log(mask);

                String base = intent.getStringExtra("base");
                log(base);
                if( !isInWorkDir(mask) || !isInWorkDir(base) )
                {
                    return;
                }
                // max defaults to 1 and goes to the frame animator, which starts one second after
                // posting.
                int max = intent.getIntExtra("max", 1);
                log(String.format("max = %d", max));
                iv_main.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_main.postDelayed(new ImageFrameAnimator(this, max, base, mask), 1000);
            }

            else if( cmd.equals("xor_normal") )
            {
                String mask = intent.getStringExtra("mask");
                log(mask);

                String base = intent.getStringExtra("base");
                log(base);

                if( !isInWorkDir(mask) || !isInWorkDir(base) )
                {
                    return;
                }
                // The mask file is loaded now; the task gets the bitmap plus the raw base and mask
                // names, the location and mode 0.
                final Bitmap b_mask = BitmapUtil
                        .loadBitmap("work/" + mask);
                iv_main.setScaleType(ImageView.ScaleType.FIT_XY);

                String loc = intent.getStringExtra("location");
                iv_main.post(
                        new ImageBlendTask(this, b_mask, loc, base, mask, 0));
            }
            else if( cmd.equals("mix_normal") )
            {
                String base = intent.getStringExtra("base");
                log(base);

                String emote = intent.getStringExtra("emote");
                log(emote);

                if( !isInWorkDir(base) || !isInWorkDir(emote) )
                {
                    return;
                }
                // Same task as xor_normal but with mode 1: the loaded base bitmap goes with the
                // emote and base names.
                final Bitmap b_mask = BitmapUtil.loadBitmap("work/" + base);
                iv_main.setScaleType(ImageView.ScaleType.FIT_XY);

                String loc = intent.getStringExtra("location");
                iv_main.post(
                        new ImageBlendTask(this, b_mask, loc, emote, base, 1));
            }
            else if( cmd.equals("mix_elf") )
            {
                String base = intent.getStringExtra("base");
                log(base);

                String emote = intent.getStringExtra("emote");
                log(emote);

                if( !isInWorkDir(base) || !isInWorkDir(emote) )
                {
                    return;
                }
                final Bitmap b_base = BitmapUtil.loadBitmap("work/" + base);
                iv_main.setScaleType(ImageView.ScaleType.FIT_XY);

                String loc = intent.getStringExtra("location");
                // max_y defaults to 0 and goes to the layout task along with the loaded base
                // bitmap and both names.
                final int max_y = intent.getIntExtra("max_y", 0);
                iv_main.post(
                        new ImageLayoutTask(this, b_base, loc, emote, base, max_y));
            }
        }
    }

    @Override
    public final void run()
    {

    }

    @Override
    public final boolean onTouchEvent( MotionEvent event )
    {
        // A new holder and vibrator lookup are made on every touch event that reaches the
        // activity, so each such event can start another vibration.
        VibratorHolder vbe = new VibratorHolder();
        vbe.vibrator = (android.os.Vibrator) getSystemService(
                VIBRATOR_SERVICE);
        // Without amplitude control no pattern is built and the event goes straight to the base
        // class.
        if( vbe.vibrator.hasAmplitudeControl() )
        {
            Logger3.log("demo_vibrator", "hasAmplitudeControl ");
            long[] pattern = new long[10];
            int[] amplitudes = new int[10];
            final int first = 0;
            final long Time = 1000;
            // Builds ten steps: even indices last 0 ms and odd ones 1000 ms, with amplitude i*10,
            // so the felt steps run at 10, 30, 50, 70 and 90 for one second each; repeat index -1
            // plays it once, five seconds in all.
            for( int i = 0; i < pattern.length; i++ )
            {
                if( i % 2 == first )
                {
                    pattern[i] = 0l;
                }
                else
                {
                    pattern[i] = Time;
                }

                amplitudes[i] = i * 10;
            }
            final long[] temp = pattern;
            VibrationEffect vibrationEffectWaveform = VibrationEffect
                    .createWaveform(temp, amplitudes, -1);
            vbe.vibrator.vibrate(vibrationEffectWaveform);
        }
        // The event is not consumed here; the base class decides the return value.
        return super.onTouchEvent(event);
    }
}
