/*
 * Binds the start and cancel buttons of BiologicalCharacteristicsActivity to its onViewClicked,
 * passing the clicked view so the method can switch on its id. There are no field bindings. unbind
 * removes both listeners and can succeed only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BiologicalCharacteristicsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BiologicalCharacteristicsActivity target;

  private View view7f0902bf;

  private View view7f09008c;

  public BiologicalCharacteristicsActivity_ViewBinding(BiologicalCharacteristicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiologicalCharacteristicsActivity_ViewBinding(final BiologicalCharacteristicsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The view is kept in view7f0902bf so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'onViewClicked'");
    view7f0902bf = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared directly on the field, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;

    super.unbind();
  }
}
