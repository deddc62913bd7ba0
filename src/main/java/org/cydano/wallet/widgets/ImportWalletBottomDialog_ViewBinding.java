/*
 * Connects an ImportWalletBottomDialog to its clickable views. close_iv, mnemonic_word_rl and
 * personal_key_rl each get a debounced listener that passes the clicked view to onViewClicked,
 * which tells them apart by id. No dialog fields are set, so unbind only clears the three
 * listeners, and it can run once.
 */
package org.cydano.wallet.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ImportWalletBottomDialog_ViewBinding implements Unbinder {
  private ImportWalletBottomDialog target;

  private View closeIvView;
  private View mnemonicWordRlView;
  private View personalKeyRlView;

  public ImportWalletBottomDialog_ViewBinding(ImportWalletBottomDialog target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ImportWalletBottomDialog_ViewBinding(final ImportWalletBottomDialog target, View source) {
    this.target = target;

    View view;
    // Missing ids fail here with this description instead of at click time.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnemonic_word_rl, "method 'onViewClicked'");
    mnemonicWordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_key_rl, "method 'onViewClicked'");
    personalKeyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call throws.
    target = null;

    // Clearing the listeners drops the references from the views back to the dialog.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    mnemonicWordRlView.setOnClickListener(null);
    mnemonicWordRlView = null;
    personalKeyRlView.setOnClickListener(null);
    personalKeyRlView = null;
  }
}
