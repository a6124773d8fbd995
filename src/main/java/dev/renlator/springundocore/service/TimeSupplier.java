/*
 * Its own type for a Supplier of LocalDateTime, usable wherever that supplier is expected.
 */
package dev.renlator.springundocore.service;

import java.time.LocalDateTime;
import java.util.function.Supplier;

public interface TimeSupplier extends Supplier<LocalDateTime> {}
