/*
 * When the state passed to a has code 11, shows a persistent message in MainActivity with an
 * "Install" action. It finds a container view, inflates a content layout and builds a c5.n_2
 * around it. The action is wired to MenuClickListener(activity, 7). The message object is then
 * registered with the c5.p_2 instance from b() while holding that instance's lock. Any other state
 * code does nothing.
 */
package app.booking;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.R;

public final class UpdateSnackbarListener implements i5.a_2 {
  public final MainActivity activity;

  public UpdateSnackbarListener(MainActivity activity) {
    this.activity = activity;
  }

  public final void a(zza state) {
    if (state.a == 11) {
      // After the update is downloaded, show a notification
      // and request user confirmation.
      MainActivity activity = this.activity;
      View view = activity.findViewById(android.R.id.content);
      ViewGroup parentGroup = null;
      // walk up the view tree to find a parent that can hold the snackbar
      do {
        if (view instanceof CoordinatorLayout) {
          parentGroup = (ViewGroup) view;
          break;
        }
        if (view instanceof FrameLayout) {
          if (view.getId() == android.R.id.content) {
            parentGroup = (ViewGroup) view;
            break;
          }
          parentGroup = (ViewGroup) view;
        }
        if (view != null) {
          ViewParent parent = view.getParent();
          if (parent instanceof View) {
            view = (View) parent;
          } else {
            view = null;
          }
        }
      } while (view != null);
      // If findViewById returned null, the loop ran once with nothing matched and this exception
      // is thrown.
      if (parentGroup == null) {
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
      }
      Context context = parentGroup.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      TypedArray array = context.obtainStyledAttributes(c5.n_2.C);
      // Both attributes must resolve, not -1, to use the mtrl layout; otherwise the design layout
      // is inflated.
      int resourceId = array.getResourceId(0, -1);
      int resourceId1 = array.getResourceId(1, -1);
      array.recycle();
      // Passing parentGroup with attach false applies the parent's layout params without adding
      // the view yet.
      SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resourceId != -1
              && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include
              : R.layout.design_layout_snackbar_include, parentGroup, false);
      c5.n_2 snackbar = new c5.n_2(context, parentGroup, content, content);
      ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("New version is ready!");
      // k is set to -2 next, so the check below is skipped and -2 goes to the manager unchanged.
      int duration = -2;
      snackbar.k = -2;
      MenuClickListener installListener = new MenuClickListener(activity, 7);
      Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
      // The literal "Install" is non-empty, so the action button is always shown and B set to
      // true.
      if (!TextUtils.isEmpty("Install")) {
        snackbar.B = true;
        actionView.setVisibility(View.VISIBLE);
        actionView.setText("Install");
        actionView.setOnClickListener(new c5.m_2(snackbar, installListener));
      } else {
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
        snackbar.B = false;
      }
      c5.p_2 manager = c5.p_2.b();
      int k = snackbar.k;
      if (k != -2) {
        duration = snackbar.A.getRecommendedTimeoutMillis(k, (snackbar.B ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
      }
      c5.h_2 callback = snackbar.t;
      // hand the snackbar to the manager, updating it if it is already shown or queued
      synchronized (manager.a) {
        if (manager.c(callback)) {
          c5.o_2 current = manager.c;
          current.b = duration;
          manager.b.removeCallbacksAndMessages(current);
          manager.f(manager.c);
          return;
        }
        c5.o_2 next = manager.d;
        if (next != null && callback != null && next.a.get() == callback) {
          manager.d.b = duration;
        } else {
          manager.d = new c5.o_2(duration, callback);
        }
        c5.o_2 current = manager.c;
        if (current != null && manager.a(current, 4)) {
          return;
        }
        manager.c = null;
        manager.g();
      }
    }
  }
}
