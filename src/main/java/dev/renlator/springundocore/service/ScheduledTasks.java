/*
 * Periodically asks the undo service to delete expired records.
 */
package dev.renlator.springundocore.service;

import lombok.RequiredArgsConstructor;

import org.springframework.scheduling.annotation.Scheduled;

@RequiredArgsConstructor
public class ScheduledTasks {

  private final UndoService recordsService;

  /**
   * Each run starts 5000 ms after the previous one finishes, so runs never overlap.
   */
  @Scheduled(fixedDelay = 5000)
  public void deleteExpiredRecords() {
    recordsService.deleteExpiredRecords();
  }
}
