package dev.renlator.springundocore.service;

import dev.renlator.springundocore.dto.ActionRecord;

import java.util.List;
import java.util.Optional;

import org.springframework.scheduling.annotation.Async;

/**
 * The interface for storing action records for actions.
 */
public interface EventRecorder {
  /**
   * Saves action record.
   *
   * @param record - is an action for saving.
   */
  @Async
  void saveRecord(ActionRecord<?> record);

  List<ActionRecord<?>> getAllRecords();

  /**
   * saveRecord may run asynchronously, so a record saved just before may not be found yet.
   */
  Optional<ActionRecord<?>> getRecordById(String id);

  /**
   * Removes a specified action record.
   *
   * @param id - is record identifier.
   * @return true, if record was found and was deleted. Otherwise - false.
   */
  boolean deleteRecordById(String id);
}
