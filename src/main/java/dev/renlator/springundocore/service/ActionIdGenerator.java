package dev.renlator.springundocore.service;

/**
 * The interface of recorded actions' identifier generator.
 */
public interface ActionIdGenerator {
  /**
   * The returned value is the id later passed to getRecordById and deleteRecordById.
   */
  String generateId();
}
