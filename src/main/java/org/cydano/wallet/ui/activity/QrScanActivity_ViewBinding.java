/*
 * Connects QrScanActivity to its layout. The preview and torch views are stored into the
 * activity's fields, and both the torch and photo views forward clicks to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class QrScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QrScanActivity target;

  /**
   * Kept only so unbind can detach the click listener. photoTvView serves the same purpose for a
   * view that has no field on the activity.
   */
  private View flashTvView;

  private View photoTvView;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flash_tv, "field 'flashTv' and method 'onViewClicked'");
    target.flashTv = Utils.castView(view, R.id.flash_tv, "field 'flashTv'", TextView.class);
    flashTvView = view;
    // Debounced, so a burst of taps on the torch does not reach onViewClicked repeatedly and flip
    // the torch back and forth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_tv, "method 'onViewClicked'");
    photoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.flashTv = null;

    flashTvView.setOnClickListener(null);
    flashTvView = null;
    photoTvView.setOnClickListener(null);
    photoTvView = null;

    super.unbind();
  }
}
