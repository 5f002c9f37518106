/*
 * ThreadFactory with three naming schemes, picked by the constructor. Variant 0 builds numbered
 * JavaScriptSandbox threads directly. Variant 1 takes threads from the default factory, wraps each
 * task in a NamedRunnable and gives all of them one fixed name. Variant 2 takes numbered
 * PlayBillingLibrary threads from the default factory.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * 0, 1 or 2, set by the constructor used and fixed for the factory's life.
     */
    public final byte variant;
    public final Object delegateFactory;
    // Thread name for variant 1, running thread counter otherwise.
    public final Serializable counter;

    public NamedThreadFactory(ThreadSource factory) {
        this.variant = 0;
        this.delegateFactory = factory;
        this.counter = new AtomicInteger(1);
    }

    public NamedThreadFactory(String name) {
        this.variant = 1;
        this.delegateFactory = Executors.defaultThreadFactory();
        this.counter = name;
    }

    public NamedThreadFactory(ThreadCounterSource dummy) {
        this.variant = 2;
        this.delegateFactory = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (variant) {
            case 0:
                // getAndIncrement starts at 1, so the first thread is "JavaScriptSandbox Thread
                // #1" and the next is #2. The atomic counter keeps numbers unique when threads are
                // created concurrently.
                int currentCount = ((AtomicInteger) counter).getAndIncrement();
                String name = "JavaScriptSandbox Thread #" + currentCount;
                return new Thread(r, name);
                
            case 1:
                NamedRunnable namedRunnable = new NamedRunnable(r, (byte) 4);
                Thread thread = ((ThreadFactory) delegateFactory).newThread(namedRunnable);
                // Every thread from this variant gets the same name that was passed to the
                // constructor.
                thread.setName((String) counter);
                return thread;
                
            default:
                AtomicInteger threadCounter = (AtomicInteger) counter;
                Thread newThread = ((ThreadFactory) delegateFactory).newThread(r);
                // Numbering also starts at 1, giving PlayBillingLibrary-1, PlayBillingLibrary-2
                // and so on.
                String threadName = "PlayBillingLibrary-" + threadCounter.getAndIncrement();
                newThread.setName(threadName);
                return newThread;
        }
    }
}
