/*
 * Immutable pair of a job status and a message, delivered to each onProgress call.
 */
package com.app.core.ui.components.progress;

public class ProgressEvent {
  private final JobStatus status;
  private final String message;

  public ProgressEvent(JobStatus status, String message) {
    super();
    this.status = status;
    this.message = message;
  }

  public JobStatus getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
