#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs to
# target/aars.
#  1. unzips every AAR; puts its classes.jar (and libs/*.jar) contents into target/classes
#  2. patches AAR resources for aapt v1 (macros, <id>, dimen fractions, android:attr formats, @id)
#     and a copy of src/main/res (@id only)
#  3. aapt v1 -> target/resources.ap_ + app R.java; one small R class per library package
#     that extends the app's R classes (so library code finds its R fields)
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=com.dorlalin.prilock
T=target; A=$T/aar; GEN=$T/generated-sources/r
rm -rf "$A" "$GEN" $T/res-app; mkdir -p "$A" "$GEN" $T/classes $T/test-classes/com/android/tools
cp -r src/main/res $T/res-app                    # patched copy (see @id below); app res wins over AARs
RES=(-S $T/res-app); PKGS=()
for f in $T/aars/*.aar; do
  d=$A/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 does not know <macro> (aapt2): inline @macro/x references, drop the definitions
MACRO_FILES=$(grep -rl --include='*.xml' -e '<macro' -e '@macro/' $A/*/res || true)
[ -n "$MACRO_FILES" ] && perl -e 'my %m; for (@ARGV) { open my $h, "<", $_; local $/; my $s = <$h>;
    while ($s =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $m{$1} = $2 } }
  for my $f (@ARGV) { open my $h, "<", $f; local $/; my $s = <$h>; close $h; my $o = $s;
    $s =~ s/\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>//sg;
    1 while $s =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"/ge;
    if ($s ne $o) { open $h, ">", $f; print $h $s } }' $MACRO_FILES
find $A/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;                       # <id> tag
  s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;                   # re-declared
  s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;                   #  android: attrs
  s/<dimen name="([^"]+)">(-?[\d.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
# aapt v1 rejects a forward @id/x reference to an id declared later with @+id/x
find $T/res-app $A/*/res \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 |
  xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
# VARIANT: Debian framework-res.apk (Android 10) + a stub "android" package holding android:lStar (API 31,
# real id 0x01010647) + AAR resource folders for API 30+ dropped (they name API 31+ framework resources)
rm -rf $A/*/res/*-v3[0-9]
mkdir -p $T/fwstub/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/fwstub/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/fwstub/res/values/public.xml
aapt package -f -x -M $T/fwstub/AndroidManifest.xml -S $T/fwstub/res -F $T/fwstub.apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -I $T/fwstub.apk \
  --min-sdk-version 26 --target-sdk-version 34 -J "$GEN" -F $T/resources.ap_ 2> >(grep -v 'has no default translation\|ResourceType W\|Package not found for resource' >&2)
# Library R classes: subclasses of the app's R classes (JVM field lookup searches superclasses).
APP_R=$GEN/${APP_PKG//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$APP_R"
TYPES=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' "$APP_R")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
