package dev.renlator.springundocore.service;

import java.util.UUID;

/**
 * Generate action id as a UUID.
 */
public class GuidActionIdGenerator implements ActionIdGenerator {
  @Override
  public String generateId() {
    // A random UUID as a 36-character string in 8-4-4-4-12 hex groups.
    return UUID.randomUUID().toString();
  }
}
