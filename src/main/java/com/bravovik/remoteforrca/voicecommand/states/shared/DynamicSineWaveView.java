package com.bravovik.remoteforrca.voicecommand.states.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import voicecommand.wave.Vector3;
import voicecommand.wave.WaveRenderer;

/**
 * Animated sine waves of the voice-command screen. Each wave is a Vector3: x = share of the height
 * it swings, y = cycles across the width, z = phase step per frame. Once speech levels arrive, frames
 * are ticked on the animation clock (WaveRenderer mode 0); the paths are built on a render thread (mode 1).
 */
public class DynamicSineWaveView extends View {
    public final Object renderLock = new Object();
    public boolean frameReady;

    private final List<Vector3> waves = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile Path[] paths = new Path[0];
    private float phase;
    private float amplitude = 0.3f;
    private boolean ticking;
    private Thread renderThread;

    public DynamicSineWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
        waves.add(new Vector3(1f, 1.5f, 0.20f));
        waves.add(new Vector3(0.6f, 2f, -0.15f));
        waves.add(new Vector3(0.3f, 3f, 0.30f));
    }

    /** Speech level, 0..1: scales every wave's swing; the first level starts the frame clock. */
    public void setAmplitude(float level) {
        amplitude = Math.max(0.05f, Math.min(1f, level));
        if (!ticking) {
            ticking = true;
            ViewCompat.postOnAnimation(this, new WaveRenderer(this, 0));
        }
    }

    public int pathCount() {
        return paths.length;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderThread == null) {
            renderThread = new Thread(new WaveRenderer(this, 1), "SineWaveRender");
            renderThread.setDaemon(true);
            renderThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderThread != null) {
            renderThread.interrupt();
            renderThread = null;
        }
    }

    /** Moves the waves one step and rebuilds their paths; true when there is something to draw. */
    public boolean advanceFrame() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return false;
        phase += 1f;
        Path[] next = new Path[waves.size()];
        float mid = h / 2f;
        for (int i = 0; i < next.length; i++) {
            Vector3 wave = waves.get(i);
            Path path = new Path();
            for (int x = 0; x <= w; x += 4) {
                double angle = 2 * Math.PI * wave.y * x / w + phase * wave.z;
                float y = mid + (float) (Math.sin(angle) * wave.x * amplitude * mid);
                if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            next[i] = path;
        }
        paths = next;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }
}
