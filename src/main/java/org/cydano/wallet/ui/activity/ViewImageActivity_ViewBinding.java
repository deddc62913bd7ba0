/*
 * Connects ViewImageActivity's imgIv field to the PhotoView with id img_iv, after the base class
 * bindings, in ButterKnife's generated-binding form, and clears it on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import org.cydano.wallet.R;

public class ViewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewImageActivity target;

  @UiThread
  public ViewImageActivity_ViewBinding(ViewImageActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewImageActivity_ViewBinding(ViewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if img_iv is missing or is not a PhotoView.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ViewImageActivity target = this.target;
    // Unbinding may happen only once; because target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;

    super.unbind();
  }
}
