/*
 * Runnable that, when run, calls refresh on the Refresher it was built with.
 */
package fr.pcsoft.wdjava.core.util;

class RefreshTask implements Runnable {
  final Refresher ref;
  
  RefreshTask(Refresher ki) {
    ref=ki;
  }
  
  @Override
  public void run() {
    this.ref.refresh();
  }
}
