package com.rentelin.novelstore.d;

// Emitted when an operation such as deleting a shelf book has finished.
public class OperationResult {
}
