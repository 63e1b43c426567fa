package app.wallet

import app.finance.PaymentPackageModel
import app.finance.TipsModel
import app.finance.WithdrawalPackageModel

typealias RechargePackage = PaymentPackageModel

typealias WithdrawalTip = TipsModel

typealias ApiWithdrawalRule = WithdrawalPackageModel

/** The recharge screen's model, under the name its result handler gives it. */
typealias CoinRechargeScreenModel = PackageScreenModel

typealias CoinRechargeEvent = WalletComposables
