package dev.renlator.springundocore.dto;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A recorded action, undoable by its id until its expiration.
 *
 * @param <T> Type of recorded action.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ActionRecord<T> {
  private String id;
  private T action;
  private LocalDateTime expiration;
}
