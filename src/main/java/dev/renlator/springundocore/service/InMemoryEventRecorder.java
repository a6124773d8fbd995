/*
 * Holds action records in a concurrent map keyed by record id; saving a record with an existing id
 * replaces the earlier one.
 */
package dev.renlator.springundocore.service;

import dev.renlator.springundocore.dto.ActionRecord;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps action records in memory, by id.
 */
public class InMemoryEventRecorder implements EventRecorder {
  private final Map<String, ActionRecord<?>> records = new ConcurrentHashMap<>();

  @Override
  public void saveRecord(ActionRecord<?> record) {
    records.put(record.getId(), record);
  }

  @Override
  public List<ActionRecord<?>> getAllRecords() {
    return List.copyOf(records.values());
  }

  @Override
  public Optional<ActionRecord<?>> getRecordById(String id) {
    return Optional.ofNullable(records.get(id));
  }

  @Override
  public boolean deleteRecordById(String id) {
    // This returns true only for the caller whose removal found the record, so when undo and
    // expiry race, only one of them acts on it.
    return records.remove(id) != null;
  }
}
