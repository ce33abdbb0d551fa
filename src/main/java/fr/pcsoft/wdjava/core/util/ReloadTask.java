/*
 * Runnable that, when run, also calls refresh on its stored Refresher.
 */
package fr.pcsoft.wdjava.core.util;

class ReloadTask implements Runnable {
  final Refresher ref;
  
  ReloadTask(Refresher ki) {
    ref=ki;
  }
  
  @Override
  public void run() {
    this.ref.refresh();
  }
}
