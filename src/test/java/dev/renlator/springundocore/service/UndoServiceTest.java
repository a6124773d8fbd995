/*
 * Runs the auto-configuration with a 30-second expiration, a String listener that logs calls to a
 * shared queue, and a clock read from a mutable field. It then checks three things: an action type
 * with no listener is rejected, an expired action is persisted by the scheduler, and an unexpired
 * one can still be undone.
 */
package dev.renlator.springundocore.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;
import static org.awaitility.Awaitility.await;

import dev.renlator.springundocore.UndoEventListener;
import dev.renlator.springundocore.config.UndoAutoConfiguration;

import java.time.LocalDateTime;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class UndoServiceTest {
  static final ConcurrentLinkedQueue<String> calls = new ConcurrentLinkedQueue<>();
  /**
   * This field is volatile because the time supplier reads it from the scheduler's thread.
   */
  static volatile LocalDateTime now = LocalDateTime.now();

  static class Listener extends UndoEventListener<String> {
    @Override
    public void onUndo(String action) {
      calls.add("undo " + action);
    }

    @Override
    public void onPersist(String action) {
      calls.add("persist " + action);
    }
  }

  ApplicationContextRunner runner = new ApplicationContextRunner()
      .withConfiguration(AutoConfigurations.of(UndoAutoConfiguration.class))
      .withPropertyValues("undo.default-expiration-sec=30")
      .withBean(Listener.class)
      .withBean(TimeSupplier.class, () -> () -> now);

  @Test
  void undoesUntilExpiredThenSchedulerPersists() {
    runner.run(context -> {
      UndoService service = context.getBean(UndoService.class);
      assertThatIllegalArgumentException().isThrownBy(() -> service.recordAction(1))
          .withMessageContaining("Integer");
      String old = service.recordAction("old");
      now = now.plusSeconds(20);
      String fresh = service.recordAction("fresh");
      // With start time t, old expires at t+30 and fresh at t+50. At t+31 only old is past its
      // expiration.
      now = now.plusSeconds(11);
      await().until(() -> calls.contains("persist old"));
      await().until(() -> service.undo(fresh));
      assertThat(service.undo(old) || service.undo(fresh) || service.undo("unknown")).isFalse();
      assertThat(calls).containsExactly("persist old", "undo fresh");
    });
  }
}
