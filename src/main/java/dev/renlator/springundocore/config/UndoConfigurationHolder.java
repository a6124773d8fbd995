/*
 * Mutable holder pairing a LocalDateTime supplier with a default expiration Duration; Lombok
 * generates accessors, equality, toString and both constructors.
 */
package dev.renlator.springundocore.config;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.Supplier;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UndoConfigurationHolder {
  private Supplier<LocalDateTime> timeSupplier;
  private Duration defaultExpiration;
}
