package net.raltatia.accessibility_shortcut;

import android.app.Application;
import android.os.Build;
import android.util.SparseIntArray;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.SuspendTask;

/**
 * Android アプリのサブクラスを実装します。
 */
public final class MyApplication extends Application {

    /**
     * onCreate() で設定されるアプリのインスタンスです。
     */
    public static MyApplication instance;

    public SparseIntArray counters;

    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    public boolean adsInitComplete;

    /**
     * このメソッドは現在のプロセスが生成された際に一度だけ呼び出されます。
     */
    @Override
    public final void onCreate() {
        // super.onCreate() runs before the isolated check, so it is called in every process.
        super.onCreate();

        // isolated process の場合は何もしません。
        if (Build.VERSION.SDK_INT >= 28 && android.os.Process.isIsolated()) return;

        // Assigned only outside isolated processes, so instance stays null there.
        instance = this;

        // コルーチンで初期化処理を起動します。
        // The work is handed to a background scope and may still be running after onCreate
        // returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, null, (byte) 3));
    }
}
