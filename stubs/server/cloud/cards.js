// Replacement for the app's backend (a stand-in): the user's cards and CLABE accounts, card validation, the Swap card and Swap Credit.
// Card: user, subtype (debit/credit), bank, brand, color, mask, fingerprint, status (unverified, random_charge,
// need_validation, in_review, invalid_card, verified), address fields, charge (cents of the random charge), charges, attempts.
// Account: user, clabe, bank, color, mask, name, status. SwapCard: user, status (CardFlowEnum), pan, nip, locked, source.
const crypto = require('crypto');
const { define, ok, fail, master, currentUser, compact, data, randomDigits, randomToken, privateObject } = require('./lib');

const config = data('config.json');
const VERIFIED_ACCOUNTS = ['trusted', 'prime', 'swapper'];
const MAX_CHARGES = 2;
const MAX_ATTEMPTS = 3;
const CREDIT = { min: 500, max: 10000, step: 100, months: [3, 6, 9, 12], fees: [0.05, 0.08, 0.11, 0.14] };
const scriptError = (msg) => new Parse.Error(Parse.Error.SCRIPT_FAILED, msg);
const digits = (s) => String(s || '').replace(/\D/g, '');
const fingerprint = (n) => crypto.createHash('sha256').update(n).digest('hex');
const nameOf = (user) => [user.get('firstName'), user.get('lastName')].filter(Boolean).join(' ');

function luhn(number) {
  if (!/^\d{12,19}$/.test(number)) return false;
  const sum = [...number].reverse().reduce((acc, ch, i) => {
    const d = Number(ch) * (i % 2 ? 2 : 1);
    return acc + (d > 9 ? d - 9 : d);
  }, 0);
  return sum % 10 === 0;
}

// CLABE: 18 digits, the last a check digit over the first 17 (weights 3, 7, 1; units of each product).
const clabeCheck = (first17) => (10 - ([...first17].reduce((acc, ch, i) => acc + ((Number(ch) * [3, 7, 1][i % 3]) % 10), 0) % 10)) % 10;
const isValidClabe = (clabe) => /^\d{18}$/.test(clabe) && clabeCheck(clabe.slice(0, 17)) === Number(clabe[17]);

/** Bank, brand, type and colour of a card number, from the BIN catalogue. */
function cardInfo(number) {
  const banks = data('banks.json');
  const bin = banks.bins[number.slice(0, 6)] || { bank: 'Banco desconocido', type: 'debit' };
  const clabeBank = Object.values(banks.clabe).find((b) => b.bank === bin.bank);
  return { ...bin, color: clabeBank ? clabeBank.color : '1C6DBC', brand: banks.brands[number[0]] || 'UNKNOWN' };
}

async function ownCard(user, cardId) {
  const card = cardId && await new Parse.Query('Card').equalTo('user', user).get(String(cardId), master).catch(() => undefined);
  if (!card) throw scriptError('No encontramos la tarjeta');
  return card;
}

// ---- Cards and accounts (job 34-36) ----

define('getAffipayToken', async (p, req) => {
  await currentUser(req);
  return { data: `afp_${randomToken()}` };
});

define('saveCard', async ({ card }, req) => {
  const user = await currentUser(req);
  const { number: raw, type, conektaToken, input, alias, affipayToken } = card || {};
  const number = digits(raw);
  if (!luhn(number)) throw scriptError('El número de tarjeta no es válido');
  if (!String(conektaToken || '').startsWith('tok_')) throw scriptError('No pudimos verificar tu tarjeta, intenta de nuevo');
  const print = fingerprint(number);
  if (await new Parse.Query('Card').equalTo('user', user).equalTo('fingerprint', print).first(master)) {
    throw scriptError('Ya agregaste esta tarjeta');
  }
  const info = cardInfo(number);
  const subtype = /^cr/i.test(String(type || info.type)) ? 'credit' : 'debit';
  const saved = await privateObject('Card', {
    user, subtype, bank: info.bank, brand: info.brand, color: info.color, mask: `**** ${number.slice(-4)}`,
    fingerprint: print, status: 'unverified', cardHolder: nameOf(user), alias, input, conektaToken, affipayToken,
    hasAddress: false, charges: 0, attempts: 0,
  }).save(null, master);
  return { cardId: saved.id };
});

define('saveCardAddress', async (p, req) => {
  const card = await ownCard(await currentUser(req), p.cardId);
  const address = compact({
    countryId: p.countryId, stateId: p.stateId, stateName: p.stateName, municipalityId: p.municipalityId,
    municipalityName: p.municipalityName, zipCode: p.zipCode, neighborhood: p.neighborhood, street: p.street,
    internalNumber: p.internalNumber, externalNumber: p.externalNumber,
  });
  if (!/^\d{5}$/.test(String(address.zipCode || '')) || !address.street || !address.externalNumber) {
    return fail('INVALID_ADDRESS', 'Completa la dirección de tu tarjeta');
  }
  await card.save({ address, hasAddress: true }, master);
  return ok('Dirección guardada');
});

/** Deletes one of the user's cards or CLABE accounts; a deleted card stops being the Swap card's source. */
define('deleteCard', async ({ cardId }, req) => {
  const user = await currentUser(req);
  const find = (cls) => new Parse.Query(cls).equalTo('user', user).get(String(cardId), master).catch(() => undefined);
  const item = (await find('Card')) || (await find('Account'));
  if (!item) throw scriptError('No encontramos la tarjeta');
  await item.destroy(master);
  const swap = await swapCardOf(user);
  if (swap && swap.get('sourceId') === item.id) await swap.save({ sourceType: 'balance', sourceId: 'balance', sourceName: 'Saldo Swap' }, master);
  return true;
});

define('saveAccount', async ({ clabe, name }, req) => {
  const user = await currentUser(req);
  clabe = digits(clabe);
  if (!isValidClabe(clabe)) throw scriptError('La CLABE no es válida');
  const bank = data('banks.json').clabe[clabe.slice(0, 3)];
  if (!bank) throw scriptError('No reconocemos el banco de esta CLABE');
  if (await new Parse.Query('Account').equalTo('user', user).equalTo('clabe', clabe).first(master)) {
    throw scriptError('Ya agregaste esta CLABE');
  }
  await privateObject('Account', {
    user, clabe, bank: bank.bank, color: bank.color, mask: `**** ${clabe.slice(-4)}`, name: String(name || '').trim(), status: 'verified',
  }).save(null, master);
  return true;
});

define('getFrequentAccounts', async (p, req) => {
  const accounts = await new Parse.Query('Account').equalTo('user', await currentUser(req)).descending('createdAt').find(master);
  return accounts.map((a) => ({ account: a.get('clabe'), name: a.get('name') || a.get('bank'), type: 'CLABE' }));
});

// ---- Card validation (job 37) ----

const flow = (card) => ok({
  status: card.get('status'), can_recharge: card.get('charges') < MAX_CHARGES, first_charge: card.get('charges') <= 1,
});

/** Where the card stands; a card not yet charged (or newCharge) gets a new random charge of $1.00 to $9.99. */
define('validationCardFlow', async ({ cardId, newCharge }, req) => {
  const card = await ownCard(await currentUser(req), cardId);
  if (['verified', 'in_review', 'invalid_card'].includes(card.get('status'))) return flow(card);
  if (card.get('charge') && newCharge !== true) return flow(card);
  if (card.get('charges') >= MAX_CHARGES) return fail('FAIL_CHARGE', 'Ya no podemos hacer otro cargo a esta tarjeta, valídala con soporte');
  const cents = crypto.randomInt(100, 1000);
  card.increment('charges');
  await card.save({ charge: cents, attempts: 0, status: 'random_charge' }, master);
  console.log(`Validation charge to card ${card.get('mask')} (${card.id}): $${(cents / 100).toFixed(2)}`);
  return flow(card);
});

/** The user types the amount the card was charged; three wrong amounts end the random-charge validation. */
define('validateCharge', async ({ cardId, amount }, req) => {
  const card = await ownCard(await currentUser(req), cardId);
  if (card.get('status') !== 'random_charge' || !card.get('charge')) return fail('FAIL_CHARGE', 'Esta tarjeta no tiene un cargo por validar');
  if (Math.round(parseFloat(amount) * 100) === card.get('charge')) {
    await card.save({ status: 'verified', charge: null }, master);
    return flow(card);
  }
  card.increment('attempts');
  if (card.get('attempts') >= MAX_ATTEMPTS) {
    await card.save({ charge: null, charges: MAX_CHARGES }, master);
    return fail('EXCEED_ATTEMPTS', 'Superaste los intentos permitidos, valida tu tarjeta con soporte');
  }
  await card.save(null, master);
  return fail('INVALID_AMOUNT', 'El monto no coincide con el cargo que hicimos a tu tarjeta');
});

/** Photos of the card for support: the card goes to review once the front (and the back, when asked) are in. */
define('sendCardImageToSupport', async ({ cardId, imageId, type, needReversePhoto }, req) => {
  const card = await ownCard(await currentUser(req), cardId);
  if (!imageId) return fail('NO_IMAGE', 'No recibimos la foto de tu tarjeta');
  card.set(type === 'secondCardPhoto' ? 'secondCardPhoto' : 'firstCardPhoto', String(imageId));
  const complete = card.get('firstCardPhoto') && (needReversePhoto !== true || card.get('secondCardPhoto'));
  await card.save({ status: complete ? 'in_review' : 'need_validation' }, master);
  return flow(card);
});

define('validateCardBySupport', async ({ cardId }, req) => {
  const card = await ownCard(await currentUser(req), cardId);
  if (card.get('status') !== 'verified') await card.save({ status: 'in_review' }, master);
  return ok({ title: 'Listo', message: `Un asesor revisará tu tarjeta ${card.get('mask')}, te avisaremos cuando esté validada` });
});

// ---- Swap card (jobs 38, 39) ----

async function swapCardOf(user) {
  return new Parse.Query('SwapCard').equalTo('user', user).first(master);
}
async function swapCardFor(user) {
  return (await swapCardOf(user)) || privateObject('SwapCard', { user, status: 'ask_address', locked: false, sourceType: 'balance', sourceId: 'balance' });
}
const TEXTS = {
  ask_address: ['Pide tu tarjeta Swap', 'Te la enviamos sin costo a tu domicilio'],
  on_its_way: ['Tu tarjeta va en camino', 'La recibirás en tu domicilio en los próximos días'],
  out_coverage: ['Aún no llegamos a tu zona', 'Te avisaremos cuando podamos enviarte tu tarjeta'],
  in_waiting_list: ['Estás en la lista de espera', 'Te avisaremos cuando tu tarjeta esté lista'],
  activated: ['¡Tu tarjeta Swap está activa!', 'Ya puedes usarla en comercios y cajeros'],
};
const texts = (status) => TEXTS[status] || TEXTS.ask_address;

define('cardFlow', async (p, req) => {
  const status = (await swapCardFor(await currentUser(req))).get('status');
  const [title, subtitle] = texts(status);
  return { status, title, subtitle, goTo: '' };
});

/** A delivery address: the card is on its way where the zip code is in the delivery catalogue, else out of coverage. */
define('saveSwapCardAddress', async ({ address }, req) => {
  const user = await currentUser(req);
  const a = address || {};
  if (!a.street || !a.externalNumber || !a.neighborhood || !/^\d{5}$/.test(String(a.zipCode || ''))) {
    return fail('INVALID_ADDRESS', 'Completa tu dirección de entrega');
  }
  const swap = await swapCardFor(user);
  if (swap.get('status') === 'activated') return fail('CARD_ACTIVE', 'Ya tienes una tarjeta Swap activa');
  const hasCoverage = !!data('zipcodes.json')[String(a.zipCode)];
  const status = hasCoverage ? 'on_its_way' : 'out_coverage';
  await swap.save({ address: compact(a), status }, master);
  const [title, subtitle] = texts(status);
  return ok({ hasCoverage, title, subtitle });
});

define('addToWaitingList', async ({ state }, req) => {
  const swap = await swapCardFor(await currentUser(req));
  if (swap.get('status') === 'activated') throw scriptError('Ya tienes una tarjeta Swap activa');
  await swap.save(compact({ status: 'in_waiting_list', waitingState: state || undefined }), master);
  const [title, subtitle] = texts('in_waiting_list');
  return { title, subtitle };
});

/** The NIP chosen for the card about to be activated: four digits, not all equal and not a run. */
define('validPIN', async ({ pin }, req) => {
  pin = String(pin || '');
  if (!/^\d{4}$/.test(pin)) throw scriptError('El NIP debe tener 4 dígitos');
  const steps = [1, 2, 3].map((i) => Number(pin[i]) - Number(pin[i - 1]));
  if (steps.every((s) => s === steps[0] && Math.abs(s) <= 1)) throw scriptError('Elige un NIP más difícil de adivinar');
  const swap = await swapCardFor(await currentUser(req));
  await swap.save({ pendingNip: pin }, master);
  return 'NIP válido';
});

define('activeCard', async ({ pan }, req) => {
  const user = await currentUser(req);
  pan = digits(pan);
  const bins = config.parse.swapBines;
  if (pan.length !== 16 || !luhn(pan) || !bins.some((b) => pan.startsWith(b))) throw scriptError('El número de tarjeta no es válido');
  const swap = await swapCardFor(user);
  if (swap.get('status') === 'activated') throw scriptError('Ya tienes una tarjeta Swap activa');
  if (await new Parse.Query('SwapCard').equalTo('pan', pan).first(master)) throw scriptError('Esta tarjeta ya fue activada');
  const clabe = user.get('clabe') || (() => { const c = `646180${randomDigits(11)}`; return c + clabeCheck(c); })();
  await swap.save({
    pan, nip: swap.get('pendingNip') || randomDigits(4), pendingNip: null, status: 'activated', locked: false, clabe,
  }, master);
  await user.save({ hasSwapCard: true, clabe }, master);
  const [title, subtitle] = texts('activated');
  return { title, subtitle };
});

async function activeSwapCard(req) {
  const user = await currentUser(req);
  const swap = await swapCardOf(user);
  if (!swap || swap.get('status') !== 'activated') throw scriptError('No tienes una tarjeta Swap activa');
  return { user, swap };
}

define('getInfoCard', async (p, req) => {
  const { swap } = await activeSwapCard(req);
  const [type, id] = [swap.get('sourceType'), swap.get('sourceId')];
  return compact({
    clabe: swap.get('clabe'), pan: swap.get('pan'), last4: swap.get('pan').slice(-4), isActive: swap.get('locked') !== true,
    origin: type, name: swap.get('sourceName') || 'Saldo Swap', token: id,
    cardId: type === 'card' ? id : undefined, groupId: type === 'group' ? id : undefined,
  });
});

define('lockedCard', async ({ locked }, req) => {
  const { swap } = await activeSwapCard(req);
  await swap.save({ locked: locked === true }, master);
  return locked === true ? 'Tu tarjeta Swap está bloqueada' : 'Tu tarjeta Swap está activa';
});

define('consultSwapCardPIN', async (p, req) => ok({ nip: (await activeSwapCard(req)).swap.get('nip') }));

/** What the Swap card spends from: the balance (token), one of the user's verified cards (cardId) or a group (groupId). */
define('setDefaultCard', async ({ token, groupId, cardId }, req) => {
  const { user, swap } = await activeSwapCard(req);
  let source = { sourceType: 'balance', sourceId: 'balance', sourceName: 'Saldo Swap' };
  if (cardId) {
    const card = await ownCard(user, cardId);
    if (card.get('status') !== 'verified') throw scriptError('Valida tu tarjeta para usarla con tu tarjeta Swap');
    source = { sourceType: 'card', sourceId: card.id, sourceName: `${card.get('bank')} | ${card.get('mask')}` };
  } else if (groupId) {
    const group = await new Parse.Query('SwapGroup').containsAll('members', [user.id]).get(String(groupId), master).catch(() => undefined);
    if (!group) throw scriptError('No encontramos el grupo');
    source = { sourceType: 'group', sourceId: group.id, sourceName: group.get('name') };
  } else if (token && token !== 'balance') {
    throw scriptError('No encontramos la fuente');
  }
  await swap.save(source, master);
  return `Tu tarjeta Swap ahora usa ${source.sourceName}`;
});

// ---- Swap Credit (job 40) ----

async function creditCard(user, cardId) {
  const card = cardId && await new Parse.Query('Card').equalTo('user', user).get(String(cardId), master).catch(() => undefined);
  return card && card.get('subtype') === 'credit' ? card : undefined;
}

define('getCredit', async ({ token }, req) => {
  const user = await currentUser(req);
  const card = await creditCard(user, token);
  return {
    fees: CREDIT.fees, userVerified: VERIFIED_ACCOUNTS.includes(user.get('account')),
    cardVerified: !!card && card.get('status') === 'verified', max: CREDIT.max, min: CREDIT.min, step: CREDIT.step,
  };
});

/** Money charged to a verified credit card in monthly payments, paid into the balance at once. */
define('swapCredit', async ({ amount, months, cardId }, req) => {
  const user = await currentUser(req);
  if (!VERIFIED_ACCOUNTS.includes(user.get('account'))) return { error: 'Valida tu identidad para pedir Swap Crédito' };
  const card = await creditCard(user, cardId);
  if (!card) return { error: 'Elige una tarjeta de crédito' };
  if (card.get('status') !== 'verified') return { error: 'Valida tu tarjeta para pedir Swap Crédito' };
  amount = Math.round(Number(amount) * 100) / 100;
  if (!(amount >= CREDIT.min && amount <= CREDIT.max)) return { error: `El monto debe ser de $${CREDIT.min} a $${CREDIT.max}` };
  const index = CREDIT.months.indexOf(Number(months));
  if (index < 0) return { error: 'Elige un plazo de 3, 6, 9 o 12 meses' };
  const perMonth = Math.floor((amount / months) * 100) / 100;
  const fee = Math.round(perMonth * CREDIT.fees[index] * months * 100) / 100;
  const tx = privateObject('transaction', {
    payerId: card.id, payerName: `${card.get('bank')} | ${card.get('mask')}`, receiverId: user.id, receiverName: nameOf(user),
    amount, payerFee: fee, status: 'paid', payedAt: new Date(), transactionType: 'card2user', last4: card.get('mask').slice(-4),
    cardType: card.get('subtype'), cardBrand: card.get('brand'), description: `Swap Crédito a ${months} meses`, months: Number(months),
  });
  await tx.save(null, master);
  user.increment('balance', amount);
  await user.save(null, master);
  return tx;
});

/** A photo of the credit card sent with a credit request whose card is not validated yet: support reviews both. */
define('addCardImage', async ({ cardId, image, amount, months }, req) => {
  const user = await currentUser(req);
  const card = await ownCard(user, cardId);
  if (!image) throw scriptError('No recibimos la foto de tu tarjeta');
  const file = await new Parse.File('card.jpg', { base64: Buffer.from(image.base64 || image, 'base64').toString('base64') }).save(master);
  await card.save({ creditImage: file, creditRequest: { amount: Number(amount), months: Number(months) }, status: 'in_review' }, master);
  return true;
});

module.exports = { luhn, isValidClabe };
