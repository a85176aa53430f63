/*
 * Runs one of many unrelated jobs, chosen by an integer case id, against a single owner object
 * that each case casts to the type it needs. Some cases drive UI motion by reposting this same
 * runnable: an auto-scroll step in b() and a wheel settle in case 13. Others hand data across
 * threads under a lock: the pending value in c(), the database invalidation check in case 9 with
 * a(), and the wake-lock timeout in case 16. Work-manager cases deliver a worker's result or start
 * a delegate only after its constraints are checked. The remaining cases reset screen state, start
 * network tasks, or parse '@' and '|' delimited staff records into popup views. Both fields are
 * final and set once, so one instance can be posted again and again; the caller must pair each
 * case id with an owner of the matching type.
 */
package androidx.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q0_2;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elsavo.cabang.DetailJasa;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;
import com.elsavo.cabang.Splash;
import com.elsavo.cabang.UrutanBantuan;
import com.elsavo.cabang.UrutanKerjaCR;

import d4.a4_2;
import d4.b6_2;
import d4.d6_2;
import d4.e6_2;
import d4.h5_2;
import d4.l4_2;
import d4.q3_2;

import app.ui.RequestSender;
import app.ui.r1_2;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import l3.g0_2;

import app.booking.BookingEntry;
import app.booking.CaptionCarouselAdapter;
import app.booking.ClearDialogListener;
import app.booking.ItemEntry;
import app.booking.RecyclerTapListener;
import app.booking.RecyclerTouchListener;
import app.booking.RequestTask;
import app.booking.RowTouchListener;
import app.booking.UrutanKerjaDialogListener;
import app.booking.UrutanKerjaTask;
import app.adapters.ParkirChoiceListener;
import app.adapters.RankTextHelper;
import app.adapters.ScreenTask;
import app.holders.HasilFotoHolder;

/**
 * Runnable whose work is chosen by {@link #caseId}; {@link #owner} is the object it acts on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 through 28 each have their own case, and every
     * other value, negative ones included, goes to the default branch.
     */
    public final int caseId;
    /**
     * Shared by run() and the helpers b(), c() and a(), which cast it just as the case that calls
     * them does. b() expects case 4, c() case 8 and a() case 9.
     */
    public final Object owner;

    /**
     * Only stores the two values. Neither is checked here, so a mismatched pair fails later, at
     * the cast inside run().
     */
    public DispatchRunnable(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    /**
     * One step of a repeating scroll driven by helper.n. It does nothing unless B is set, and it
     * stops itself by clearing B.
     */
    private void b() {
        // Valid only for an instance built with caseId 4, because run() calls this method only
        // from that case.
        o0.g_2 helper = (o0.g_2) this.owner;
        if (!helper.B) {
            return;
        }
        // z marks a fresh start. Handling it resets the scroller's timing once, before any delta
        // is computed, and it stays false until something sets it again.
        if (helper.z) {
            helper.z = false;
            o0.a_2 startScroller = helper.n;
            // e and f get the same start time, so the first elapsed value below is measured from
            // this start rather than from an older frame.
            startScroller.e = AnimationUtils.currentAnimationTimeMillis();
            // -1 keeps g out of the g>0 test above until it is set again.
            startScroller.g = -1L;
            startScroller.f = startScroller.e;
            startScroller.h = 0.5f;
        }
        // Read again after the z branch, so this reference holds the timing values that branch
        // just reset.
        o0.a_2 scroller = helper.n;
        // The loop ends once g is positive and more than i ms have passed since g, or when
        // helper.f() is false. Clearing B makes any later run of this method return at the first
        // check.
        if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !helper.f()) {
            helper.B = false;
            return;
        }
        // A requests one cancel event for p. Clearing it first means later frames of the same
        // scroll do not send another.
        if (helper.A) {
            helper.A = false;
            long uptimeMillis = SystemClock.uptimeMillis();
            // The cancel is sent once, when A is set, and the event is recycled right after
            // delivery.
            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            helper.p.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
        // f is set to the current time in the z branch above. A zero here means that branch never
        // ran for this scroller.
        if (scroller.f == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        // The time is read once and used for both the curve value and the elapsed delta, so the
        // two agree for this frame.
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        float value = scroller.a(currentAnimationTimeMillis);
        long elapsed = currentAnimationTimeMillis - scroller.f;
        // f moves to now, so the next frame's elapsed covers only the time since this step.
        // Without this, each step would add up all the time since the start.
        scroller.f = currentAnimationTimeMillis;
        // The factor -4v²+4v equals 4v(1-v): it is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For
        // example, with 16 ms elapsed and v=0.25 the step is 16*0.75*d = 12*d, cast to int
        // (truncated toward zero).
        o0.h_2.b(helper.D, (int) (elapsed * ((((-4.0f) * value) * value) + (4.0f * value)) * scroller.d));
        View view = helper.p;
        // Posting this same runnable for the next animation frame keeps the loop going. The only
        // exits are the B test at the top and the end test above.
        androidx.core.view.ViewCompat.postOnAnimation(view, this);
    }

    /**
     * The pending value is read and f is reset to the sentinel k_3 in one locked step, so each
     * stored value is taken once. j() runs outside the lock so that writers of f are not blocked
     * during delivery.
     */
    private void c() {
        Object value;
        // a_3 is the lock that guards f. Writers that store into f must hold it, or a value could
        // be lost between the read and the reset.
        synchronized (((androidx.lifecycle.b0_2) this.owner).a_3) {
            value = ((androidx.lifecycle.b0_2) this.owner).f;
            ((androidx.lifecycle.b0_2) this.owner).f = androidx.lifecycle.b0_2.k_3;
        }
        ((androidx.lifecycle.b0_2) this.owner).j(value);
    }

    /**
     * Returns the ids of rows flagged invalidated = 1. The cursor is closed even when reading
     * fails.
     */
    public final HashSet a() {
        // Holds the ids read from the log table. The set is returned even when it is empty, so
        // callers test isEmpty() rather than null.
        HashSet hashSet = new HashSet();
        // Column 0 of each flagged row is collected as an Integer. Duplicate ids collapse in the
        // set.
        Cursor cursor = ((j1.i_2) this.owner).c.g(new j3_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        // f.A() is called only when at least one row has invalidated = 1. An empty result returns
        // an empty set without that call.
        if (!hashSet.isEmpty()) {
            ((j1.i_2) this.owner).f.A();
        }
        return hashSet;
    }

    /**
     * Runs entirely on whatever thread the instance was posted to. No case switches threads except
     * where it posts itself again or hands off to an executor.
     */
    @Override
    public final void run() {
        // str is used only by case 12, for the delegate class name. hashSet is used only by case 9
        // and stays null when a() never ran or threw.
        String str = null;
        HashSet hashSet = null;
        // Each case casts owner to its own type. A caseId that does not match the type of owner
        // fails with ClassCastException.
        switch (caseId) {
            case 0:
                try {
                    // m_2.o is given the owner. The two catches below make the named platform
                    // failures end quietly instead of crashing the posting thread.
                    m_2.o((m_2) this.owner);
                    return;
                } catch (IllegalStateException e) {
                    // Only this exact platform message is swallowed. Any other
                    // IllegalStateException is rethrown, so a change in the message wording also
                    // makes it surface.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    // As above, only the NullPointerException with this exact text is ignored.
                    // Every other NPE is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                // a(true) runs before invalidateSelf(), so the redraw that follows sees the state
                // it just set.
                g.b_2 drawable = (g.b_2) this.owner;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 2:
                r1_2 widget = (r1_2) this.owner;
                // y is cleared before drawableStateChanged(), so the state refresh runs with y
                // already null.
                widget.y = null;
                widget.drawableStateChanged();
                return;
            case 3:
                // The Toolbar's menu view n and its presenter G may both be missing. Each null
                // check ends the case without doing anything.
                ActionMenuView actionMenuView = ((Toolbar) this.owner).n;
                if (actionMenuView != null) {
                    j.m_2 presenter = actionMenuView.G;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                b();
                return;
            case 5:
                ((r0.e_2) this.owner).n(0);
                return;
            case 6:
                // The dialog's own field s0 is passed to its k0_3 listener, so the listener
                // receives that object and not this runnable.
                androidx.fragment.app.r_2 dialogFragment = (androidx.fragment.app.r_2) this.owner;
                dialogFragment.k0_3.onDismiss(dialogFragment.s0);
                return;
            case 7:
                ((q0_2) this.owner).x(true);
                return;
            case 8:
                c();
                return;
            case 9:
                // A read lock, not the write lock, is taken from c.h. Other readers can run
                // alongside this check, but a writer holding that lock blocks it.
                Lock lock = ((j1.i_2) this.owner).c.h.readLock();
                try {
                    lock.lock();
                    // The work runs only when a() holds and flag d flips from true to false. The
                    // flip lets just one queued run consume a pending request. It is skipped while
                    // the connection is inside a transaction.
                    if (((j1.i_2) this.owner).a() && ((j1.i_2) this.owner).d.compareAndSet(true, false) && !((o1.b_2) ((j1.i_2) this.owner).c.c.s()).n.inTransaction()) {
                        // When c.f is set, the read and the follow-up in a() happen inside one
                        // transaction. m() in finally ends it even when a() throws.
                        if (((j1.i_2) this.owner).c.f) {
                            o1.b_2 database = (o1.b_2) ((j1.i_2) this.owner).c.c.s();
                            // i() starts a transaction and m() ends it. A() runs only after a()
                            // returns, so a failing a() ends the transaction without that call.
                            database.i();
                            try {
                                hashSet = a();
                                database.A();
                            } finally {
                                database.m();
                            }
                        } else {
                            // Without c.f, a() runs with no transaction around the read and its
                            // follow-up f.A() call.
                            hashSet = a();
                        }
                    } else {
                        // Returning here still runs the finally block, so the read lock is always
                        // released.
                        return;
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // Both failure types are logged and then swallowed. hashSet then stays null,
                    // so the notify step below is skipped for this run.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    lock.unlock();
                }
                // Observers are looked at only when at least one id was read. An empty or failed
                // read ends the case here.
                if (hashSet != null && !hashSet.isEmpty()) {
                    // h is locked while its entries are iterated, so changes made under the same
                    // lock cannot overlap the walk.
                    synchronized (((j1.i_2) this.owner).h) {
                        l.e_2 observers = (l.e_2) ((j1.i_2) this.owner).h.iterator();
                        if (observers.hasNext()) {
                            ((j1.h_2) ((Map.Entry) observers.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 10:
                u1.i_2 pager = (u1.i_2) this.owner;
                // The scroll state goes to 0 before t() runs, so t() sees the pager already idle.
                pager.setScrollState(0);
                pager.t();
                return;
            case 11:
                Worker worker = (Worker) this.owner;
                try {
                    // g() runs the work on the current thread. Its result goes to s through j, and
                    // any Throwable goes through k, so s always gets one outcome.
                    v1.l_2 result = worker.g();
                    worker.s.j(result);
                    return;
                } catch (Throwable e) {
                    worker.s.k(e);
                    return;
                }
            case 12:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.owner;
                // The delegate's class name is read from the worker's input data under this key. A
                // missing key gives null, handled the same way as a non-String value.
                Object argument = constraintTrackingWorker.o.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A non-String argument leaves str null, which takes the same path as an empty
                // name.
                if (argument instanceof String) {
                    str = (String) argument;
                }
                if (TextUtils.isEmpty(str)) {
                    v1.n_2.s().q(ConstraintTrackingWorker.x, "No worker to delegate to.");
                    constraintTrackingWorker.v.j(new v1.j_2());
                } else {
                    // The factory o.d builds the delegate from its class name, using the same
                    // context and parameters this worker received.
                    v1.w_2 factory = constraintTrackingWorker.o.d;
                    Context context = constraintTrackingWorker.n;
                    WorkerParameters workerParameters = constraintTrackingWorker.s;
                    constraintTrackingWorker.w = factory.a(context, str, workerParameters);
                    // A null delegate ends the work with j_2, the same result as the empty-name
                    // path.
                    if (constraintTrackingWorker.w == null) {
                        v1.n_2.s().m(ConstraintTrackingWorker.x, "No worker to delegate to.");
                        constraintTrackingWorker.v.j(new v1.j_2());
                    } else {
                        // The stored work spec is looked up by this worker's id string. If it is
                        // missing, the work ends with j_2 and nothing is logged.
                        e2.i_2 workSpec = w1.k_2.f0(constraintTrackingWorker.n).p.n().g(constraintTrackingWorker.o.a.toString());
                        if (workSpec == null) {
                            constraintTrackingWorker.v.j(new v1.j_2());
                        } else {
                            a2.c_2 constraintTracker = new a2.c_2(constraintTrackingWorker.n, w1.k_2.f0(constraintTrackingWorker.n).q, constraintTrackingWorker);
                            // The tracker watches only this one spec, so the check below answers
                            // for this work id alone.
                            constraintTracker.b(Collections.singletonList(workSpec));
                            // Only when the tracker reports constraints met for this work id is
                            // the delegate started. Otherwise the code falls through to the retry
                            // result below.
                            if (constraintTracker.a(constraintTrackingWorker.o.a.toString())) {
                                v1.n_2.s().m(ConstraintTrackingWorker.x, String.format("Constraints met for delegate %s", str));
                                try {
                                    // e() starts the delegate and returns its future. The listener
                                    // is attached after that, and a throw from either step goes to
                                    // the catch below.
                                    g2.g_2 future = constraintTrackingWorker.w.e();
                                    // The listener is run on o.c once the delegate's future
                                    // completes.
                                    future.a(new j.j_2(constraintTrackingWorker, 11, future), constraintTrackingWorker.o.c);
                                    return;
                                } catch (Throwable e) {
                                    v1.n_2 logger = v1.n_2.s();
                                    String tag = ConstraintTrackingWorker.x;
                                    logger.m(tag, String.format("Delegated worker %s threw exception in startWork.", str), e);
                                    // If starting the delegate throws, the result depends on u,
                                    // read under lock t: k_2 when u is set, j_2 otherwise.
                                    synchronized (constraintTrackingWorker.t) {
                                        if (constraintTrackingWorker.u) {
                                            v1.n_2.s().m(tag, "Constraints were unmet, Retrying.");
                                            constraintTrackingWorker.v.j(new v1.k_2());
                                        } else {
                                            constraintTrackingWorker.v.j(new v1.j_2());
                                        }
                                    }
                                    return;
                                }
                            }
                            v1.n_2.s().m(ConstraintTrackingWorker.x, String.format("Constraints not met for delegate %s. Requesting retry.", str));
                            constraintTrackingWorker.v.j(new v1.k_2());
                        }
                    }
                }
                return;
            case 13:
                p2.l_2 wheel = (p2.l_2) this.owner;
                // r supplies the items. With no adapter, or with an empty item list, nothing is
                // settled or reposted.
                p2.h_2 wheelAdapter = wheel.r;
                if (wheelAdapter != null) {
                    int size = wheelAdapter.a.size();
                    if (size != 0) {
                        // The selected index is settled only when the scroller u has stopped and
                        // v0 is false. Otherwise the code goes on to advance the scroll.
                        if (wheel.u.isFinished() && !wheel.v0) {
                            int itemHeight = wheel.S;
                            // A zero item height would make the division below throw
                            // ArithmeticException, so the selection step is skipped until S is
                            // set.
                            if (itemHeight == 0) {
                                return;
                            }
                            // Java's % keeps the sign of the dividend, so a negative result is
                            // wrapped back into 0..size-1. For example, with i0=300, S=50, V=1 and
                            // size=4: -6+1=-5, and -5%4=-1, which becomes 3.
                            int index = (((-wheel.i0) / itemHeight) + wheel.V) % size;
                            if (index < 0) {
                                index += size;
                            }
                            wheel.W = index;
                            // W keeps the settled index. o() then receives that index along with
                            // its item from r.
                            wheel.o(index, wheel.r.a(index));
                        }
                        if (wheel.u.computeScrollOffset()) {
                            int currY = wheel.u.getCurrY();
                            // i0 follows the scroller's current y, so the next settle pass divides
                            // the final offset by S.
                            wheel.i0 = currY;
                            int scrolledIndex = (((-currY) / wheel.S) + wheel.V) % size;
                            wheel.n(scrolledIndex, wheel.r.a(scrolledIndex));
                            wheel.postInvalidate();
                            // Reposts itself every 16 ms only while computeScrollOffset() still
                            // returns true, so the loop ends with the scroll.
                            wheel.o.postDelayed(this, 16L);
                        }
                    }
                }
                return;
            case 14:
                // trySetException fails when the task already has a result. The warning is logged
                // only when this timeout is the outcome that was set.
                if (((tasks.TaskSource) this.owner).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 15:
                b6_2 backgroundTask = (b6_2) this.owner;
                // p is the tracker being acted on. n is used as the event time for the background
                // event, and o as the end time given to the session tracker.
                g0_2 tracker = backgroundTask.p;
                long timestamp = backgroundTask.n;
                ((e6_2) tracker.p).i();
                q3_2 logger = ((l4_2) ((e6_2) tracker.p).a_3).i;
                // l4_2.m receives the logger before the logger is used, and l4_2.k and l4_2.l
                // below do the same for settings and the event logger.
                l4_2.m(logger);
                logger.m.b("Application going to the background");
                a4_2 settings = ((l4_2) ((e6_2) tracker.p).a_3).h;
                l4_2.k(settings);
                // Marks in settings that the app went to the background, before the event below is
                // logged.
                settings.p.a(true);
                Bundle bundle = new Bundle();
                // The session is ended with endTime only when g.s() is false. Otherwise the
                // background event is still logged, with no session end.
                if (!((l4_2) ((e6_2) tracker.p).a_3).g.s()) {
                    d6_2 sessionTracker = ((e6_2) tracker.p).e;
                    long endTime = backgroundTask.o;
                    sessionTracker.c.a();
                    ((e6_2) tracker.p).e.a(false, false, endTime);
                }
                h5_2 eventLogger = ((l4_2) ((e6_2) tracker.p).a_3).p;
                l4_2.l(eventLogger);
                // The bundle is empty when logged. The event carries the timestamp n from the
                // background task, with origin "auto".
                eventLogger.q(timestamp, bundle, "auto", "_ab");
                return;
            case 16:
                g4.a_2 wakeLock = (g4.a_2) this.owner;
                // The whole timeout check runs under a_3, so acquiring or releasing the lock
                // elsewhere under a_3 cannot overlap it.
                synchronized (wakeLock.a_3) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // d() is tried first. If b() is still true afterwards, c is forced to 1
                        // and e() is called as a second pass.
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 17:
                // q is read under lock p, so a listener set or cleared under p is either fully
                // seen or not seen at all. A null q makes this case do nothing.
                synchronized (((h4.l_2) this.owner).p) {
                    h4.c_2 listener = (h4.c_2) ((h4.l_2) this.owner).q;
                    if (listener != null) {
                        listener.o();
                    }
                }
                return;
            case 18:
                n2.e_2 settleRunnable = (n2.e_2) this.owner;
                // b is cleared first, so a later settle request can post this runnable again while
                // the branches below run.
                settleRunnable.b = false;
                r0.e_2 dragHelper = ((BottomSheetBehavior) settleRunnable.e).M;
                // When M is null or M.f() is false, the state is set to c only if L is still 2.
                // Otherwise a(c) is called again.
                if (dragHelper == null || !dragHelper.f()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.e;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.A(settleRunnable.c);
                    }
                } else {
                    // a(c) runs again with the same target c while the drag helper still reports
                    // f() true.
                    settleRunnable.a(settleRunnable.c);
                }
                return;
            case 19:
                View view = (View) this.owner;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 20:
                // Only the first listener in d is taken. An empty d ends the case with no call.
                Iterator iterator = ((FirebaseAuth) this.owner).d.iterator();
                if (iterator.hasNext()) {
                    RankTextHelper.notifyListener(iterator.next());
                    throw null;
                }
                return;
            case 21:
                // The DetailJasa screen is reached through the touch listener's task owner, so
                // owner must be a RowTouchListener whose task is a ScreenTask.
                DetailJasa detailJasa = (DetailJasa) ((ScreenTask) ((RowTouchListener) this.owner).task).owner;
                // The loop count comes from detailAdapter.items while entries are read from
                // detailItems, so detailItems needs at least that many elements.
                int itemCount = detailJasa.detailAdapter.items.size();
                // One ScreenTask(3) is started for every entry with a non-empty employee, so
                // several matches send the same userId@trxDetail payload several times.
                for (int i = 0; i < itemCount; i++) {
                    if (!((BookingEntry) detailJasa.detailItems.get(i)).employee.isEmpty()) {
                        // url is assigned before each task is started, so every ScreenTask(3) in
                        // this loop starts with the same endpoint in place.
                        detailJasa.url = "https://app.example/androidCabang/trxDetail2.php";
                        new ScreenTask(3, detailJasa).execute(new String[]{detailJasa.userId + "@" + detailJasa.trxDetail});
                    }
                }
                return;
            case 22:
                ((DetailJasa) ((HasilFotoHolder) this.owner).host).refresh.setRefreshing(false);
                DetailJasa refreshedDetail = (DetailJasa) ((HasilFotoHolder) this.owner).host;
                refreshedDetail.url = "https://app.example/androidCabang/trxDetail2.php";
                new ScreenTask(3, refreshedDetail).execute(new String[]{((DetailJasa) ((HasilFotoHolder) this.owner).host).userId + "@" + ((DetailJasa) ((HasilFotoHolder) this.owner).host).trxDetail});
                return;
            case 23:
                CaptionCarouselAdapter captionCarouselAdapter = (CaptionCarouselAdapter) this.owner;
                // Stops the pull-to-refresh indicator, then sets requestUrl and calls
                // fetchRunningText with the stored userId.
                captionCarouselAdapter.activity.refreshLayout.setRefreshing(false);
                MainActivity mainActivity = captionCarouselAdapter.activity;
                mainActivity.requestUrl = "https://app.example/androidCabang/standby_runningText2.php";
                mainActivity.fetchRunningText(mainActivity.userId);
                return;
            case 24:
                MainActivity standbyActivity = ((RequestTask) this.owner).activity;
                // Same steps as the case above with a different endpoint, and no refresh indicator
                // is touched.
                standbyActivity.requestUrl = "https://app.example/androidCabang/standby_runningText.php";
                standbyActivity.fetchRunningText(standbyActivity.userId);
                return;
            case 25:
                // The owner's activity and the first element of codes make up the payload. Only
                // the endpoint differs between the two branches.
                RecyclerTouchListener recyclerTouchListener = (RecyclerTouchListener) this.owner;
                // memberType "TRX" selects the Tambah endpoint. Both payloads join four fields
                // with '@' and end with a trailing '@', and codes must hold at least one element.
                if (!recyclerTouchListener.owner.activity.memberType.equals("TRX")) {
                    PilihPerawatan pilihPerawatan = recyclerTouchListener.owner.activity;
                    pilihPerawatan.url = "https://app.example/androidCabang/simpanTrxTemp.php";
                    PilihPerawatan.requestData(pilihPerawatan, recyclerTouchListener.owner.activity.standbyRelease + "@" + recyclerTouchListener.owner.activity.androidUserId + "@" + recyclerTouchListener.owner.activity.tamuDetail + "@" + recyclerTouchListener.codes[0] + "@");
                } else {
                    PilihPerawatan pilihPerawatan = recyclerTouchListener.owner.activity;
                    pilihPerawatan.url = "https://app.example/androidCabang/simpanTrxTambahTemp.php";
                    PilihPerawatan.requestData(pilihPerawatan, recyclerTouchListener.owner.activity.standbyRelease + "@" + recyclerTouchListener.owner.activity.androidUserId + "@" + recyclerTouchListener.owner.activity.tamuDetail + "@" + recyclerTouchListener.codes[0] + "@");
                }
                return;
            case 26:
                Splash splash = (Splash) this.owner;
                // Settings.Secure "android_id" is stored in androidId and passed as the
                // ScreenTask(11) argument.
                splash.androidId = Settings.Secure.getString(splash.getContentResolver(), "android_id");
                // The task is started right after the id is read, on the same thread, so
                // ScreenTask(11) receives the id just stored.
                new ScreenTask(11, splash).execute(new String[]{splash.androidId});
                return;
            case 27:
                UrutanBantuan urutanBantuan = ((RecyclerTapListener) this.owner).task.activity;
                // The count comes from bonusAdapter while entries are read from bonusItems, so
                // that list needs at least getItemCount() elements.
                int bonusCount = urutanBantuan.bonusAdapter.getItemCount();
                // selectedEmployee is cleared first, so it stays "" when no entry has a release
                // status.
                urutanBantuan.selectedEmployee = "";
                // "CR" marks this list. Case 28 sets "STY" for the add list and otherwise runs the
                // same steps.
                urutanBantuan.selectedCategory = "CR";
                urutanBantuan.activateButton.setVisibility(View.INVISIBLE);
                urutanBantuan.deactivateButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < bonusCount; i++) {
                    // Every matching entry rewrites the same popup views, so the last non-empty
                    // entry in the list is the one shown.
                    if (!((BookingEntry) urutanBantuan.bonusItems.get(i)).releaseStatus.isEmpty()) {
                        // The popup views are looked up again on every matching entry. Lookups
                        // that return null would fail at setText.
                        TextView positionView = (TextView) urutanBantuan.findViewById(R.id.pp_UrBtn);
                        TextView nameView = (TextView) urutanBantuan.findViewById(R.id.nmKrywn_UrBtnv);
                        TextView jobView = (TextView) urutanBantuan.findViewById(R.id.jbtnKrywn_UrBtn);
                        ImageView photoView = (ImageView) urutanBantuan.findViewById(R.id.Kary_UrBtn);
                        positionView.setText(urutanBantuan.userId.split("\\|")[2]);
                        // releaseStatus must contain '@' and, after it, at least six '|' fields: 1
                        // is the name, 5 the job and 2 the photo key, where "-1" means no photo.
                        // For example, "S|x@K1|Ana|p.jpg|a|b|Stylist" shows Ana and Stylist.
                        // userId needs at least three '|' fields.
                        String[] parts = ((BookingEntry) urutanBantuan.bonusItems.get(i)).releaseStatus.split("\\@");
                        String[] staffFields = parts[1].split("\\|");
                        // The split result of the part before '@' is thrown away, but parts[0]
                        // must still exist, which it does for any result of split.
                        parts[0].split("\\|");
                        nameView.setText(staffFields[1]);
                        jobView.setText(staffFields[5]);
                        if (!staffFields[2].trim().equals("-1")) {
                            UrutanBantuan.loadImage(staffFields[2], photoView);
                        }
                        // selectedId and selectedEmployee both receive the full text after '@',
                        // not just the name field.
                        urutanBantuan.selectedId = parts[1];
                        urutanBantuan.popUpLayout.setVisibility(View.VISIBLE);
                        urutanBantuan.selectedEmployee = parts[1];
                    }
                }
                return;
            case 28:
                UrutanBantuan addQueue = ((RecyclerTapListener) this.owner).task.activity;
                // The count comes from addAdapter while entries are read from addItems.
                int addCount = addQueue.addAdapter.getItemCount();
                addQueue.selectedEmployee = "";
                // The category is set before the scan, so it holds even when no entry matches.
                addQueue.selectedCategory = "STY";
                addQueue.activateButton.setVisibility(View.INVISIBLE);
                addQueue.deactivateButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < addCount; i++) {
                    // Same layout rules as the case above, but read from ItemEntry.note.
                    if (!((ItemEntry) addQueue.addItems.get(i)).note.isEmpty()) {
                        TextView positionView = (TextView) addQueue.findViewById(R.id.pp_UrBtn);
                        TextView nameView = (TextView) addQueue.findViewById(R.id.nmKrywn_UrBtnv);
                        TextView jobView = (TextView) addQueue.findViewById(R.id.jbtnKrywn_UrBtn);
                        ImageView photoView = (ImageView) addQueue.findViewById(R.id.Kary_UrBtn);
                        // userId needs at least three '|' fields here too, or the index 2 read
                        // throws.
                        positionView.setText(addQueue.userId.split("\\|")[2]);
                        String[] parts = ((ItemEntry) addQueue.addItems.get(i)).note.split("\\@");
                        String[] staffFields = parts[1].split("\\|");
                        parts[0].split("\\|");
                        nameView.setText(staffFields[1]);
                        jobView.setText(staffFields[5]);
                        if (!staffFields[2].trim().equals("-1")) {
                            UrutanBantuan.loadImage(staffFields[2], photoView);
                        }
                        addQueue.selectedId = parts[1];
                        addQueue.popUpLayout.setVisibility(View.VISIBLE);
                        addQueue.selectedEmployee = parts[1];
                    }
                }
                return;
            default:
                // Reached for any caseId not listed above. Owner must be a RowTouchListener whose
                // task is an UrutanKerjaTask.
                UrutanKerjaCR urutanKerjaCR = ((UrutanKerjaTask) ((RowTouchListener) this.owner).task).activity;
                // Only formCode "OMZET" takes the shorter path at the end of this case. Every
                // other code runs the reset and either the scan or the resume dialog.
                if (!urutanKerjaCR.formCode.equals("OMZET")) {
                    UrutanKerjaCR worklist = ((UrutanKerjaTask) ((RowTouchListener) this.owner).task).activity;
                    int staffCount = worklist.adapter.getItemCount();
                    // Both pending fields are cleared before the scan, so they stay empty when no
                    // entry has a release status.
                    worklist.pendingInput = "";
                    worklist.pendingStatus = "";
                    worklist.activeButton.setVisibility(View.INVISIBLE);
                    worklist.deactiveButton.setVisibility(View.VISIBLE);
                    // Only userKey "0" scans the list. Any other value offers to resume the
                    // unsaved registration or start a new one.
                    if (worklist.userKey.equals("0")) {
                        for (int i = 0; i < staffCount; i++) {
                            if (!((BookingEntry) worklist.items.get(i)).releaseStatus.isEmpty()) {
                                // pendingStatus keeps the whole releaseStatus of the last matching
                                // entry, while pendingInput keeps only its part after '@'.
                                worklist.pendingStatus = ((BookingEntry) worklist.items.get(i)).releaseStatus.toString();
                                String[] parts = ((BookingEntry) worklist.items.get(i)).releaseStatus.split("\\@");
                                String[] staffFields = parts[1].split("\\|");
                                // standbyFields comes from the part before '@'. Its first field is
                                // compared with the staff record's first field below.
                                String[] standbyFields = parts[0].split("\\|");
                                TextView positionView = (TextView) worklist.findViewById(R.id.pp_NC_CR);
                                TextView nameView = (TextView) worklist.findViewById(R.id.nmKrywn_CR);
                                TextView jobView = (TextView) worklist.findViewById(R.id.jbtnKrywn_CR);
                                ImageView photoView = (ImageView) worklist.findViewById(R.id.CR_terpilih);
                                // userData needs at least three '|' fields, since field 2 is shown
                                // as the position text.
                                positionView.setText(worklist.userData.split("\\|")[2]);
                                nameView.setText(staffFields[1]);
                                jobView.setText(staffFields[5]);
                                if (!staffFields[2].trim().equals("-1")) {
                                    // The photo key from field 2 is appended to the image base
                                    // path.
                                    RequestCreator photoRequest = Picasso.with(photoView.getContext()).load(RequestSender.backendUrl("https://app.example/images/karyawan/" + staffFields[2]));
                                    photoRequest.fit();
                                    // NO_STORE keeps the loaded photo out of the memory cache, so
                                    // each scan loads it again.
                                    photoRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                                    photoRequest.into(photoView);
                                }
                                // When the first field after '@' differs from the first field
                                // before it, a confirmation dialog is shown instead of the popup,
                                // and pendingInput is not set here.
                                if (!staffFields[0].equals(standbyFields[0])) {
                                    f.h_2 confirmDialog = new f.h_2(worklist);
                                    confirmDialog.k("KONFIRMASI");
                                    confirmDialog.g("Anda bukan Karyawan STANDBY, apakah akan tetap melakukan Registrasi Tamu ? ");
                                    // The YES listener receives the split parts, and the No
                                    // listener receives this entry's index i, so each can act on
                                    // the entry that raised the dialog.
                                    confirmDialog.j("YA", new ParkirChoiceListener(worklist, parts, 1));
                                    confirmDialog.h("Tidak", new ClearDialogListener(worklist, i, 2));
                                    confirmDialog.b().show();
                                } else {
                                    worklist.popUpLayout.setVisibility(View.VISIBLE);
                                    worklist.pendingInput = parts[1];
                                }
                            }
                        }
                        return;
                    }
                    // A userKey other than "0" skips the scan. The button and pending-field resets
                    // above still apply before this dialog opens.
                    f.h_2 resumeDialog = new f.h_2(worklist);
                    resumeDialog.k("KONFIRMASI");
                    resumeDialog.g("Tersedia Registrasi Tamu yang belum tersimpan sebelumnya, apakah akan melakukan input baru atau melanjutkan pilihan perawatan ?");
                    // The two choices reach the same listener type, told apart only by the flag 0
                    // for continue and 1 for new input.
                    resumeDialog.j("Lanjut", new UrutanKerjaDialogListener(worklist, 0));
                    resumeDialog.h("Input Baru", new UrutanKerjaDialogListener(worklist, 1));
                    resumeDialog.b().show();
                    return;
                }
                // The OMZET path shows the last matching entry without the standby check, and it
                // does not reset pendingInput or pendingStatus when nothing matches.
                UrutanKerjaCR omzetWorklist = ((UrutanKerjaTask) ((RowTouchListener) this.owner).task).activity;
                int omzetStaffCount = omzetWorklist.adapter.getItemCount();
                // Only the buttons are swapped here. pendingInput and pendingStatus keep their old
                // values unless an entry matches.
                omzetWorklist.activeButton.setVisibility(View.INVISIBLE);
                omzetWorklist.deactiveButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < omzetStaffCount; i++) {
                    if (!((BookingEntry) omzetWorklist.items.get(i)).releaseStatus.isEmpty()) {
                        omzetWorklist.pendingStatus = ((BookingEntry) omzetWorklist.items.get(i)).releaseStatus.toString();
                        String[] parts = ((BookingEntry) omzetWorklist.items.get(i)).releaseStatus.split("\\@");
                        String[] staffFields = parts[1].split("\\|");
                        TextView positionView = (TextView) omzetWorklist.findViewById(R.id.pp_NC_CR);
                        TextView nameView = (TextView) omzetWorklist.findViewById(R.id.nmKrywn_CR);
                        TextView jobView = (TextView) omzetWorklist.findViewById(R.id.jbtnKrywn_CR);
                        ImageView photoView = (ImageView) omzetWorklist.findViewById(R.id.CR_terpilih);
                        positionView.setText(omzetWorklist.userData.split("\\|")[2]);
                        nameView.setText(staffFields[1]);
                        jobView.setText(staffFields[5]);
                        if (!staffFields[2].trim().equals("-1")) {
                            RequestCreator photoRequest = Picasso.with(photoView.getContext()).load(RequestSender.backendUrl("https://app.example/images/karyawan/" + staffFields[2]));
                            photoRequest.fit();
                            photoRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                            photoRequest.into(photoView);
                        }
                        omzetWorklist.popUpLayout.setVisibility(View.VISIBLE);
                        // Each match overwrites pendingInput, so after the loop it holds the part
                        // after '@' of the last matching entry.
                        omzetWorklist.pendingInput = parts[1];
                    }
                }
                return;
        }
    }
}
