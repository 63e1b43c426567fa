package app.payment

/** A stored payment result: PaymentStateObserver only tests whether one is held. */
class PaymentResult
