// Replacement for the app's backend (a stand-in): movements, tickets (cancel, reject, react), claim links, statements, alerts.
// Movements are the app's `transaction` objects: payerId/receiverId (user ids), receiverGroupId, payerName, receiverName,
// amount, payerFee, status, description, transactionType (e.g. user2user, user2spei, request), payedAt, url, reaction.
const { define, ok, fail, master, currentUser, sessionToken, compact } = require('./lib');
const { isValidTransactionalSession } = require('./password');
const { maskEmail } = require('./session');

const MONTHS = ['enero', 'febrero', 'marzo', 'abril', 'mayo', 'junio', 'julio', 'agosto', 'septiembre', 'octubre', 'noviembre', 'diciembre'];
const txQuery = () => new Parse.Query('transaction');
const involving = (userId) => Parse.Query.or(txQuery().equalTo('payerId', userId), txQuery().equalTo('receiverId', userId));
const money = (n) => `$${Number(n || 0).toFixed(2)}`;

/** How the user sees a movement: sent, deposit (to a bank account), atm, group or received. */
function typeFor(tx, userId) {
  if (tx.get('payerId') !== userId) return 'received';
  const kind = String(tx.get('transactionType') || '');
  if (tx.get('receiverGroupId')) return 'group';
  if (/atm/.test(kind)) return 'atm';
  return /2(spei|card|recipient)$/.test(kind) ? 'deposit' : 'sent';
}

/** A stored transaction as the movement map the app reads (api/parse/model/UserTransaction.fromMap). */
function movementOf(tx, userId) {
  const type = typeFor(tx, userId);
  const received = type === 'received';
  const other = received ? tx.get('payerName') : tx.get('receiverGroupName') || tx.get('receiverName');
  const last4 = tx.get('last4');
  return compact({
    id: tx.id, amount: Number(tx.get('amount') || 0), description: tx.get('description') || '',
    date: tx.get('payedAt') || tx.createdAt, status: tx.get('status'), fee: Number(tx.get('payerFee') || 0),
    displayName: other || '', payerImageLink: tx.get('payerImageLink'), receiverImageLink: tx.get('receiverImageLink'),
    type, transactionType: tx.get('transactionType'), url: tx.get('url'), reaction: tx.get('reaction'),
    groupName: tx.get('receiverGroupName'),
    account: last4 ? { type: tx.get('cardType') || '', brand: tx.get('cardBrand') || '', last4 } : undefined,
    message: tx.get('transactionType') === 'request' && tx.get('status') === 'pending'
      ? (received ? `Solicitaste a ${other || 'un usuario'}` : `${other || 'Alguien'} te solicitó`)
      : (received ? `Recibiste de ${other || 'un usuario'}` : `Enviaste a ${other || 'un usuario'}`),
  });
}

define('getAllMovements', async ({ type, limit, skip }, req) => {
  const user = await currentUser(req);
  const query = txQuery().equalTo(type === 'received' ? 'receiverId' : 'payerId', user.id)
    .descending('createdAt').limit(Math.min(Number(limit) || 30, 100)).skip(Number(skip) || 0);
  return ok((await query.find(master)).map((tx) => movementOf(tx, user.id)));
});

/** The latest movement of the user's balance, or of a group (sourceType "group", id = group id). */
define('getLastMovement', async ({ sourceType, id }, req) => {
  const user = await currentUser(req);
  const query = sourceType === 'group'
    ? Parse.Query.or(txQuery().equalTo('receiverGroupId', id), txQuery().equalTo('payerGroupId', id))
    : involving(user.id);
  const last = await query.descending('createdAt').first(master);
  return ok(last ? [movementOf(last, user.id)] : []);
});

async function transactionOf(id) {
  const tx = id && await txQuery().get(String(id), master).catch(() => undefined);
  if (!tx) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'No encontramos la transacción');
  return tx;
}

/** The payer of a pending request turns it down. */
define('cancelTransaction', async ({ transactionId }, req) => {
  const [user, tx] = await Promise.all([currentUser(req), transactionOf(transactionId)]);
  if (tx.get('payerId') !== user.id || tx.get('status') !== 'pending') {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'Esta solicitud ya no se puede rechazar');
  }
  await tx.save({ status: 'rejected' }, master);
  return true;
});

/** The sender cancels money not yet claimed (it returns to the balance), or the requester withdraws a request. */
define('cancelPayment', async ({ chargeId }, req) => {
  const [user, tx] = await Promise.all([currentUser(req), transactionOf(chargeId)]);
  const status = tx.get('status');
  const ownCashOut = tx.get('payerId') === user.id && status === 'pending_cashOut';
  if (!ownCashOut && !(tx.get('receiverId') === user.id && status === 'pending')) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'Este cobro ya no se puede cancelar');
  }
  if (ownCashOut && String(tx.get('transactionType') || '').startsWith('user2')) {
    user.increment('balance', Number(tx.get('amount') || 0) + Number(tx.get('payerFee') || 0));
  }
  await Promise.all([tx.save({ status: 'canceled' }, master), user.save(null, master)]);
  return true;
});

/** The receiver of a paid transaction reacts to it with an emoji. */
define('reactionToPayment', async ({ transactionId, reaction }, req) => {
  const [user, tx] = await Promise.all([currentUser(req), transactionOf(transactionId)]);
  if (tx.get('receiverId') !== user.id || tx.get('status') !== 'paid' || !String(reaction || '').trim()) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'No puedes reaccionar a esta transacción');
  }
  await tx.save({ reaction: String(reaction) }, master);
  return true;
});

/** A charge link opened by someone else makes that person its payer; the requester sees it unchanged. */
define('claimChargeWithId', async ({ chargeId }, req) => {
  const [user, tx] = await Promise.all([currentUser(req), transactionOf(chargeId)]);
  if (!tx.get('payerId') && tx.get('receiverId') !== user.id && tx.get('status') === 'pending') {
    const name = [user.get('firstName'), user.get('lastName')].filter(Boolean).join(' ');
    await tx.save({ payerId: user.id, payerName: name }, master);
  } else if (tx.get('payerId') !== user.id && tx.get('receiverId') !== user.id) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'Este cobro ya fue reclamado por alguien más');
  }
  const g = (key) => tx.get(key) ?? '';
  return {
    objectId: tx.id, payerId: g('payerId'), payerName: g('payerName'), receiverId: g('receiverId'),
    receiverName: g('receiverName'), amount: Number(g('amount') || 0), payerFee: Number(g('payerFee') || 0),
    status: g('status'), description: g('description'), last4: g('last4'), cardType: g('cardType'),
    cardBrand: g('cardBrand'), payedAt: tx.get('payedAt') || tx.createdAt, type: g('transactionType'), url: tx.get('url'),
  };
});

/** Sends (to the mail log) the statement of each chosen month: the latest past month with that number. */
define('getAccountStatement', async ({ token, months }, req) => {
  const user = await currentUser(req);
  if (!isValidTransactionalSession(user, sessionToken(req), token)) return fail('INVALID_TX_TOKEN', 'No pudimos autorizar la operación');
  const chosen = [...new Set((months || []).map(Number))].filter((m) => m >= 1 && m <= 12);
  if (!chosen.length) return fail('INVALID_MONTHS', 'Elige al menos un mes');
  if (!user.get('email')) return fail('NO_EMAIL', 'Agrega un correo a tu perfil para recibir tu estado de cuenta');
  const now = new Date();
  const names = [];
  for (const month of chosen) {
    const year = now.getFullYear() - (month - 1 >= now.getMonth() ? 1 : 0);
    const [from, to] = [new Date(year, month - 1, 1), new Date(year, month, 1)];
    const txs = await involving(user.id).equalTo('status', 'paid').greaterThanOrEqualTo('createdAt', from)
      .lessThan('createdAt', to).limit(1000).find(master);
    const sum = (mine) => txs.filter((t) => mine(t)).reduce((a, t) => a + Number(t.get('amount') || 0), 0);
    const sent = sum((t) => t.get('payerId') === user.id);
    const received = sum((t) => t.get('receiverId') === user.id);
    console.log(`Account statement for ${user.get('email')}, ${MONTHS[month - 1]} ${year}: ${txs.length} movements, received ${money(received)}, sent ${money(sent)}`);
    names.push(`${MONTHS[month - 1]} ${year}`);
  }
  return ok({ message: `Enviamos tu estado de cuenta de ${names.join(', ')} a ${maskEmail(user.get('email'))}` });
});

/** Service alerts the operators keep in the ContingencyNotification class (message, isActive). */
define('SWlistContingencyNotification', async () => {
  const alerts = await new Parse.Query('ContingencyNotification').limit(100).find(master);
  return ok(alerts.map((a) => ({ message: a.get('message') || '', value: { isActive: a.get('isActive') === true } })));
});

module.exports = { movementOf, involving };
