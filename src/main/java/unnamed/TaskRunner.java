/*
 * Runs one of many small deferred actions, chosen by the kind byte given with the target object.
 * Each case casts target to the type that case expects, so a mismatched kind and target fails with
 * a ClassCastException. The cases include recreating an activity, launching a stored switch
 * shortcut, advancing spring animations each frame, loading an emoji font, driving lifecycle pause
 * and stop events, and persisting a queue to SharedPreferences. The animation case posts a fresh
 * FrameTask around the scheduler's frameRunner while animations remain, so that case keeps running
 * once per frame until every animation has ended.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

public final class TaskRunner implements Runnable {
	/**
	 * Picks the branch of run; values 0 to 28 have their own case and any other value goes to the
	 * default branch.
	 */
	public final byte kind;
	public final Object target;
	
    public TaskRunner(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

	/**
	 * Joins the queue with a comma after every entry, so ["a","b"] is stored as "a,b,", and an
	 * empty queue stores "". It holds the queue's monitor while iterating, so writers that lock
	 * the same queue cannot change it during the join; apply() queues the write without waiting
	 * for it.
	 */
	private final void saveTopicQueue() {
		ConfigEntry configEntry = (ConfigEntry) this.target;
		synchronized((ArrayDeque<String>) configEntry.queue) {
			SharedPreferences.Editor editor = ((SharedPreferences) configEntry.prefs).edit();
			StringBuilder builder = new StringBuilder();
			for(String value : (ArrayDeque<String>) configEntry.queue) {
				builder.append(value);
				builder.append(",");
			}
			editor.putString("topic_operation_queue", builder.toString()).apply();
		}
	}
	
	@Override
	public final void run() {
		switch(this.kind) {
			case 0: {
				Activity activity = (Activity) this.target;
				// A finishing activity is left alone, because recreating it would bring back a
				// screen that is closing.
				if (!activity.isFinishing()) {
					Handler handler = RecreateHack.handler;
					Method method = RecreateHack.invokeMethod;
					int sdkInt = Build.VERSION.SDK_INT;
					// From SDK 28 the platform recreate is used directly and the reflective
					// handles are not touched.
					if (sdkInt >= 28) {
						activity.recreate();
					} else {
						plainRecreate: {
							// On SDK 26 and 27 the reflective method is required; if it is
							// missing, the empty branch leaves the labelled block and falls
							// through to the plain recreate.
							if ((sdkInt == 26 || sdkInt == 27) && method == null) {
								;
							} else if (RecreateHack.primaryHook != null || RecreateHack.fallbackHook != null) {
								try {
									Object instanceState = RecreateHack.instanceStates.get(activity);
									// Without a stored instance state or activity state the hooks
									// have nothing to work with, so the code breaks out to the
									// plain recreate.
									if (instanceState == null) {
										break plainRecreate;
									}
									Object activityState = RecreateHack.activityStates.get(activity);
									if (activityState == null) {
										break plainRecreate;
									}
									Application application = activity.getApplication();
									// The callbacks are registered and a task holding the saved
									// instance state is posted to the handler before recreation
									// starts.
									RecreateCallbacks callbacks = new RecreateCallbacks(activity);
									application.registerActivityLifecycleCallbacks(callbacks);
									handler.post(new DelayedRunnable(callbacks, instanceState, (byte) 1));

									try {
										if (sdkInt == 26 || sdkInt == 27) {
											// On SDK 26 and 27 the stored method is invoked on the
											// activity state with a fixed argument list in place
											// of activity.recreate.
											method.invoke(activityState, instanceState, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
											return;
										}

										activity.recreate();
										return;
									} finally {
										// The cleanup task is posted in a finally block, so it is
										// queued both after a normal return and when the invoke or
										// recreate throws.
										handler.post(new CleanupRunnable(application, callbacks, (byte) 2));
									}
								} catch (Throwable ignored) {
									// fall back to a plain recreate below
								}
							}
						}
						// Reached when the instance or activity state is missing, when the hooks
						// or the SDK 26/27 method are absent, or when the reflective path threw.
						activity.recreate();
					}
				}
				return;
			}
			case 1: {
				Activity activity = (ActivityShortcutSwitch) this.target;
				BaseBundle extras = activity.getIntent().getExtras();
				if (extras != null) {
					// The "id" extra is the integration id; without extras or without this id,
					// nothing is queried and the activity simply finishes.
					String integrationId = extras.getString("id");
					if (integrationId != null) {
						DataSwitch dataSwitch = null;
						try {
							DatabaseProvider databaseProvider = DatabaseProvider.instance;
							dataSwitch = null;
							SQLiteDatabase db = databaseProvider.open(activity).getReadableDatabase();
							// Only the first row in recno order is used, and its columns are read
							// by position: 0 recno, 1 package, 2 activity, 3 target switch, 4
							// shortcut name, 5 integration id, 6 lock screen.
							Cursor cursor = db.rawQuery(" SELECT * FROM T_SWITCH WHERE integration_id = ? ORDER BY recno", new String[]{integrationId});

							try {
								if (cursor.moveToFirst()) {
									DataSwitch row = new DataSwitch();
									row.setRecno(cursor.getInt(0));
									row.setPackageName(cursor.getString(1));
									row.setActivityName(cursor.getString(2));
									row.setTargetSwitch(cursor.getString(3));
									row.setShortcutName(cursor.getString(4));
									row.setIntegrationId(cursor.getString(5));
									row.setLockScreen(cursor.getInt(6));
									dataSwitch = row;
								} else {
									dataSwitch = null;
								}
							} catch (Throwable cursorException) {
								try {
									// Rethrowing inside try/finally clears the row and closes the
									// cursor with the exception attached before the outer catch
									// reports it.
									throw cursorException;
								} finally {
									dataSwitch = null;
									CloseableKt.closeFinally(cursor, cursorException);
								}
							}
							cursor.close();
						} catch (Exception exception) {
							// Query and read failures are reported through ActivityUtils and are
							// not propagated, so the activity still reaches finish().
							ActivityUtils.reportException(activity, exception);
						}
						if (dataSwitch != null) {
							Bundle bundle = new Bundle();
							bundle.putString("integration_id", dataSwitch.getIntegrationId());
							bundle.putString("package_name", dataSwitch.getPackageName());
							bundle.putString("activity_name", dataSwitch.getActivityName());
							bundle.putString("target_switch", dataSwitch.getTargetSwitch());
							bundle.putInt("lock_screen", dataSwitch.getLockScreen());
							// The "checked" flag is copied from the incoming extras; Bundle.getInt
							// returns 0 when the key is absent.
							bundle.putInt("checked", extras.getInt("checked"));
							ShortcutLauncher.launch(activity, "net.raltatia.accessibility_shortcut.ACTION_SWITCH", bundle);
						}
					}
				}

				// The activity finishes whether or not a row was found and launched.
				activity.finish();
				return ;
			}
			case 2: {
				ActivitySwitchEdit activity = (ActivitySwitchEdit) this.target;
				DataSwitch dataSwitch = activity.dataSwitch;
				if (dataSwitch == null) {
					// Mirrors a Kotlin lateinit check: if the switch data was never set, this
					// throws instead of continuing.
					Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
					throw null;
				}

				String action;
				// A package name of exactly "QS" selects the quick-settings look action; any other
				// value selects the switch look action.
				if (Intrinsics.areEqual(dataSwitch.getPackageName(), "QS")) {
					action = "net.raltatia.accessibility_shortcut.ACTION_LOOK_QS";
				} else {
					action = "net.raltatia.accessibility_shortcut.ACTION_LOOK_SWITCH";
				}

				ShortcutLauncher.launch(activity, action, null);
				return;
			}
			case 3: {
				((TaskHolder) this.target).task.execute();
				return ;
			}
			case 4: {
				// The frame callback steps every active spring animation using the current uptime,
				// then removes animations that have ended.
				FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) this.target).dispatcher.owner;
				long time = SystemClock.uptimeMillis();
				ArrayList<SpringAnimation> animations = (ArrayList)scheduler.activeAnimators;
				long animationTime = SystemClock.uptimeMillis();
				for(int i = 0; i < animations.size(); ++i) {
					SpringAnimation animation = (SpringAnimation)animations.get(i);
					if (animation != null) {
						TimeMap startTimes = scheduler.startTimes;
						Object startTime = startTimes.get(animation);
						if (startTime != null) {
							Long animationStartTime = (Long) startTime;
							// An animation whose recorded start time is not before this frame's
							// time is skipped; once that time has passed, the entry is removed and
							// the animation steps from now on.
							if (animationStartTime >= animationTime) {
								continue;
							}

							startTimes.remove(animation);
						}

						long lastFrameTime = animation.lastFrameTime;
						// A lastFrameTime of 0 marks the first frame, so only the timestamp is
						// recorded and the current value is pushed without advancing the spring.
						if (lastFrameTime == 0L) {
							animation.lastFrameTime = time;
							animation.setValue(animation.value);
						} else {
							animation.lastFrameTime = time;
							float f = FrameScheduler.instance().durationScale;
							long frameDifference;
							// A duration scale of 0 would divide by zero, so Integer.MAX_VALUE is
							// used as the elapsed time. Otherwise elapsed time is divided by the
							// scale, so 16 ms at scale 0.5 becomes 32 ms.
							if (f == 0.0F) {
								frameDifference = Integer.MAX_VALUE;
							} else {
								frameDifference = (long) ((time - lastFrameTime) / f);
							}

							boolean animationHandled;
							// A jump request skips the physics and snaps to the final position
							// with zero velocity, first applying any pending target.
							if (animation.jumpRequested) {
								if (animation.pendingTarget != Float.MAX_VALUE) {
									animation.spring.finalPosition = animation.pendingTarget;
									animation.pendingTarget = Float.MAX_VALUE;
								}
								animation.value = (float)animation.spring.finalPosition;
								animation.velocity = 0.0F;
								animation.jumpRequested = false;
								animationHandled = true;
							} else {
								SpringState springState;
								// When the target changed mid-frame, the frame is split in half:
								// half is stepped toward the old target and half toward the new
								// one. With 33 ms each half is 16 ms by integer division.
								if (animation.pendingTarget != Float.MAX_VALUE) {
									springState = animation.spring.computeState(animation.value, animation.velocity, frameDifference / 2L);
									animation.spring.finalPosition = animation.pendingTarget;
									animation.pendingTarget = Float.MAX_VALUE;
									springState = animation.spring.computeState(springState.position, springState.velocity, frameDifference / 2L);
								} else {
									springState = animation.spring.computeState(animation.value, animation.velocity, frameDifference);
								}

								animation.value = springState.position;
								animation.velocity = springState.velocity;
								// Clamping to [minValue, maxValue] happens before the settle test,
								// so a spring pushed past its bounds is judged at the bound.
								animation.value = Math.max(animation.value, animation.minValue);
								animation.value = Math.min(animation.value, animation.maxValue);
								// settled once both velocity and distance to the target are below their thresholds
								if (Math.abs(animation.velocity) < animation.spring.velocityThreshold
										&& Math.abs(animation.value - (float) animation.spring.finalPosition) < animation.spring.valueThreshold) {
									animation.value = (float) animation.spring.finalPosition;
									animation.velocity = 0.0F;
									animationHandled = true;
								} else {
									animationHandled = false;
								}
							}

							// The value is clamped again, max first and then min, before it is
							// published through setValue.
							animation.setValue(animation.value = Math.max(animation.value = Math.min(animation.value, animation.maxValue), animation.minValue));
							if (animationHandled) {
								ArrayList<EndListener> endListeners = animation.endListeners;

								// Ending clears running, drops the start time and nulls the
								// animation's slot in the scheduler list instead of removing it,
								// so the outer loop's indices stay valid; needsCleanup asks for
								// compaction after the loop.
								animation.running = false;
								FrameScheduler instance = FrameScheduler.instance();
								instance.startTimes.remove(animation);
								ArrayList active = instance.activeAnimators;
								int index = active.indexOf(animation);
								if (index >= 0) {
									active.set(index, null);
									instance.needsCleanup = true;
								}
								animation.lastFrameTime = 0L;
								animation.startValueSet = false;

								for(int p = 0; p < endListeners.size(); ++p) {
									if (endListeners.get(p) != null) {
										EndListener endListener = endListeners.get(p);
										float endValue = animation.value;
										// Listeners are told the animation ended without
										// cancellation, with the final value and velocity.
										endListener.onAnimationEnd(animation, false, endValue, animation.velocity);
									}
								}

								// Null listener slots are removed from the back, so removals do
								// not shift indices that have not been visited yet.
								for(int p = endListeners.size() - 1; p >= 0; --p) {
									if (endListeners.get(p) == null) {
										endListeners.remove(p);
									}
								}
							}
						}
					}
				}
				if (scheduler.needsCleanup) {
					// The animation list is compacted from the back, for the same index reason as
					// the listener cleanup.
					for(int p = animations.size() - 1; p >= 0; --p) {
						if (animations.get(p) == null) {
							animations.remove(p);
						}
					}

					// On SDK 33 and above, the duration-scale listener is unregistered once no
					// animations remain.
					if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
						DurationHolder durationHolder = scheduler.durationHolder;
						DurationScaleListener listener = (DurationScaleListener)durationHolder.listener;
						ValueAnimator.unregisterDurationScaleChangeListener(listener);
						durationHolder.listener = null;
					}

					scheduler.needsCleanup = false;
				}

				// A new frame callback is posted only while animations remain, which ends the
				// per-frame loop when the list is empty.
				if (animations.size() > 0) {
					ChoreographerHolder choreographerHolder = scheduler.choreographerHolder;
					TaskRunner commitCallback = scheduler.frameRunner;
					((Choreographer)choreographerHolder.choreographer).postFrameCallback(new FrameTask(commitCallback));
				}

				return;
			}
			case 5: {
				BaseDialogFragment dialogFragment = (BaseDialogFragment) this.target;
				// Nothing happens until the dialog reports it is ready; the behaviour's expanded
				// state then picks expand or collapse.
				if (dialogFragment.isReady()) {
					if (dialogFragment.getBehavior().isExpanded()) {
						dialogFragment.expand();
					} else {
						dialogFragment.collapse(false, false);
					}
				}

				return ;
			}
			case 6: {
				return ;
			}
			case 7: {
				((Toggle) this.target).setActive(true);
				return ;
			}
			case 8: {
				((MenuHost) this.target).invalidateOptionsMenu();
				return ;
			}
			case 9: {
				DeferredRunnable deferredRunnable = (DeferredRunnable) this.target;
				Runnable runnable = deferredRunnable.pending;
				// The pending runnable runs at most once and is cleared only after it returns; if
				// it throws, it stays set.
				if (runnable != null) {
					runnable.run();
					deferredRunnable.pending = null;
				}
				return ;
			}
			case 10: {
				QueueFlusher.flush((QueueFlusher) this.target);
				return ;
			}
			case 11: {
				PopupWatcher popupWatcher = (PopupWatcher) this.target;
				boolean f = popupWatcher.popup.isPopupShowing();
				popupWatcher.onPopupStateChanged(f);
				// The popup state is passed to the watcher before lastShowing is updated, so
				// during that call lastShowing still holds the previous state.
				popupWatcher.lastShowing = f;
				return ;
			}
			case 12: {
				FontRequestHolder fontRequestHolder = (FontRequestHolder) this.target;
				synchronized(fontRequestHolder.lock) {
					// A cleared callback means no one is waiting for the load, so the font is not
					// fetched.
					if (fontRequestHolder.callback == null) {
						return;
					}
				}
				Throwable throwable = null;
				try {
					FontsContractCompat.FontInfo fontsInfo = fontRequestHolder.fetchFonts();
					int resultCode = fontsInfo.getResultCode();
					if (resultCode == 2) {
						Object object = fontRequestHolder.lock;
						synchronized(object) {
							;
						}
					}
					// Any non-zero result code becomes a RuntimeException, which the catch below
					// turns into onFailed.
					if (resultCode != 0) {
						throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ')');
					} else {
						String sectionName = "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface";
						Trace.beginSection(sectionName);
						MetadataHolder metadataHolder;

						try {
							Context context = fontRequestHolder.context;
							Trace.beginSection("TypefaceCompat.createFromFontInfo");

							Typeface typeface;
							try {
								typeface = TypefaceHolder.compat.createFromFontInfo(context, new FontsContractCompat.FontInfo[]{fontsInfo}, 0);
							} finally {
								Trace.endSection();
							}

							// The font file is memory-mapped; a null buffer or typeface raises
							// "Unable to open file." and also ends in onFailed.
							MappedByteBuffer buffer = FileUtils.openMappedFile(fontRequestHolder.context, fontsInfo.getUri());
							if (buffer != null && typeface != null) {

								sectionName = "EmojiCompat.MetadataRepo.create";
								try {
									Trace.beginSection(sectionName);
									metadataHolder = new MetadataHolder(typeface, MetadataParser.parse(buffer));

								} finally {
									Trace.endSection();
								}

							} else throw new RuntimeException("Unable to open file.");
						} finally {
							Trace.endSection();
						}

						Object lock = fontRequestHolder.lock;
						// The callback is read under the lock and may have been cleared meanwhile,
						// so it is null-checked before onLoaded.
						synchronized(lock) {
							InitCallback callback = fontRequestHolder.callback;
							if (callback != null) {
								callback.onLoaded(metadataHolder);
							}
						}
						// The callback is cleared after delivery, whether the load succeeded or
						// failed.
						fontRequestHolder.clearCallback();
						return;
					}
				} catch (Throwable throwable1) {
					throwable = throwable1;

					synchronized(fontRequestHolder.lock) {
						InitCallback callback = fontRequestHolder.callback;
						if (callback != null) {
							callback.onFailed(throwable);
						}
					}
					fontRequestHolder.clearCallback();
					return;
				}
			}
			case 13: {
				Iterator iterator = ((FragmentManager) this.target).getFragments().iterator();
				if (iterator.hasNext()) {
					throw MiscUtils.castFailureNext(iterator);
				} else {
					return;
				}
			}
			case 14:
				((PlaceholderHolder) this.target).getClass();
				return ;
			case 15: {
				((ThreadSource) this.target).shutdown();
				return ;
			}
			case 16: {
				Notifier notifier = ((Notifier)this.target);
				if (notifier != null) {
					notifier.dispatch(null);
				}
				return ;
			}
			case 17: {
				MaterialButton materialButton = ((MaterialButton)this.target);
				return ;
			}
			case 18: {
				PendingHolder pending = ((PendingHolder) this.target);
				Pending current = pending.pending;
				if (current instanceof CancelablePending) {
					((CancelablePending) current).cancel();
				}
				return ;
			}
			case 19: {
				((Function0) this.target).invoke();
				return ;
			}
			case 20: {
				LifecycleState lifecycleState = (LifecycleState) this.target;
				LifecycleRegistry lifecycleRegistry = lifecycleState.registry;
				// ON_PAUSE is sent only when no resumes are counted.
				if (lifecycleState.resumedCount == 0) {
					lifecycleState.paused = true;
					lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
				}

				// ON_STOP also needs no started count and a pause already recorded, so stop is
				// never sent before pause.
				if (lifecycleState.startedCount == 0 && lifecycleState.paused) {
					lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
					lifecycleState.stopped = true;
				}
				return ;
			}
			case 21: {
				return ;
			}
			case 22: {
				saveTopicQueue();
				return ;
			}
			case 23: {
				SheetSettleTask hackFlag = ((SheetSettleTask)this.target);
				// Clearing this flag marks the settle task as no longer pending.
				hackFlag.pending = false;
				return ;
			}
			case 24: {
				TextInputLayout textInputView = (TextInputLayout)this.target;
				return ;
			}
			case 25: {
				View view = (View)this.target;
				InputMethodManager imm = (view.getContext().getSystemService(InputMethodManager.class));
				// SHOW_IMPLICIT requests the soft keyboard for the view without forcing it.
				imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				return ;
			}
			case 26: {
				((ads_mobile_sdk.ra) this.target).onSuccess(new ActionBroadcaster((byte)21));
				return ;
			}
			case 27: {
				ServiceIntentTask hackFlag = (ServiceIntentTask) this.target;
				// After logging the timeout, the task is completed with a null result, so code
				// waiting on it can continue.
				Log.w("FirebaseMessaging", "Service took too long to process intent: " + hackFlag.intent.getAction() + " finishing.");
				hackFlag.completionSource.setResult(null);
				return ;
			}
			case 28: {
				MetadataHolder watchableWrapper = (MetadataHolder) this.target;
				((CallbackRegistry) watchableWrapper.registry).register(new TaggedDispatcher(watchableWrapper, (byte)23));
				return ;
			}
			default: {
				ads_mobile_sdk.ax2 hackFlag = (ads_mobile_sdk.ax2) this.target;
				ads_mobile_sdk.m24 controller = (ads_mobile_sdk.m24) hackFlag.a.get();
				long delay = hackFlag.e;
				// A positive delay schedules an ExpireTask after that many milliseconds; zero or a
				// negative value takes the immediate path instead.
				if (delay > 0L) {
					controller.e.a(new ExpireTask(controller, (byte) 3), delay);
				} else {
					controller.a();
				}
				return ;
			}
		}
	}
}
