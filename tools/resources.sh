#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), and runs Debian's aapt over the app's and the AARs' resources: R for
# com.evdara.app and every package whose R the code imports, and target/resources.ap_ for Robolectric.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/assets"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/assets"

# Packages whose R the code imports or uses, besides com.evdara.app and the AARs' own.
packages=(app app.elsavo app.melneren app.res app.uikit com.elsavo.app com.elsavo.app.hpuikit
  com.elsavo.network com.zomato.android.zcommons com.zomato.android.zmediakit com.zomato.chatsdk
  com.zomato.chatsdk.chatuikit com.zomato.sushilib com.zomato.ui.atomiclib com.zomato.ui.lib
  com.zomato.ui.snippet.commons com.zomato.ui.snippet.core molecules payments.zomato
  payments.zomato.paymentkit payments.zomato.ui.android payments.zomato.upibind res resources)

res_dirs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' \
      2>&1 | { grep -v '^caution: excluded filename not matched' || true; }
  done
  # exoplayer-ui's attributes clash with media3-ui's: only its classes are used.
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ "$(basename "$d")" != exoplayer-ui ]; then
    # aapt v1 rejects a few aapt2-only forms.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"

extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.evdara.app | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"
